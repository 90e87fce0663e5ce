package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cms.details.DynamicInputField
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

/**
 * Lazy list item content for the dynamic inputs.
 *
 * Renders the dynamic input field for the item at the given index.
 */
class DynamicInputItems(private val content: List<DynamicInput>, private val itemContent: (DynamicInput) -> Unit, private val changedFlags: Int) {

    /**
     * Renders the dynamic input at [idx].
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        idx: Int
    ) {
        // idx comes from the lazy list and must be below content.size. The 0 is fixed and does not
        // depend on changedFlags.
        DynamicInputField(content[idx], 0.dp, itemContent)
    }
}
