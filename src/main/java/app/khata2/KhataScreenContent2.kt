/*
 * Renders a single khata business card and forwards the selection and confirm callbacks.
 */
package app.khata2

import androidx.compose.runtime.Composer
import com.renreren.model.Khatadata

class KhataScreenContent2(
    private val khataData: Khatadata,
    private val onSelect: (Int, String) -> Unit,
    private val onConfirm: (Int, String) -> Unit,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        // The int argument is ignored and the stored flags always get bit 0 set, so 6 becomes 7.
        KhataScreens.KhataBusinessCard(khataData, onSelect, onConfirm, composer, changedFlags or 1)
    }
}
