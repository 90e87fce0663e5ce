/*
 * Adds one lazy-list item per drop-down, in list order. Each item is drawn by DropDownListItem
 * with the shared selection callback, and an empty list adds no items.
 */
package app.cms.details

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

class DropDownLazyColumnBuilder(
    private val dropDowns: List<UIDropDown>,
    private val onDropDownSelected: (UIDropDown) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(dropDowns.size) { index ->
            DropDownListItem(
                dropDowns[index],
                onDropDownSelected,
            )
        }
    }
}
