/*
 * Lazy list item lambda that draws the MccInfo at the given index with MccItem and passes
 * onMccSelected unchanged as its click callback.
 */
package app.store

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.MccInfo

class MccItemsRenderer(
    private val mccList: List<MccInfo>,
    private val onMccSelected: (MccInfo) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        MccItem(
            item = mccList[index],
            onClick = onMccSelected
        )
    }
}
