/*
 * Renders one entry of a lazy khata list as a business card followed by a divider. Both action
 * callbacks are handed through to KhataBusinessCard.
 */
package app.khata2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.renreren.model.Khatadata

class KhataItemContent(
    private val onPrimaryAction: (Int, String) -> Unit,
    private val onSecondaryAction: (Int, String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(
        itemIndex: Int,
        item: Khatadata?,
    ) {
        // A null item renders nothing, not even the divider.
        if (item != null) {
            KhataBusinessCard(
                khata = item,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction
            )
            Divider()
        }
    }
}
