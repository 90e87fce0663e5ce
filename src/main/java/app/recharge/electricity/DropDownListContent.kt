/*
 * Fills a lazy list with one card per drop-down option and hands the drawing of each row to
 * DropDownItemContent.
 */
package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

class DropDownListContent(
    private val dropDowns: List<UIDropDown>,
    private val onDropDownClick: (UIDropDown) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemContent = DropDownItemContent(dropDowns, onDropDownClick)
        // Because the key is null, rows are identified by their position, and every row shares a
        // null content type.
        scope.items(
            count = dropDowns.size,
            key = null,
            contentType = { null }
        ) { index -> itemContent(this, index) }
    }
}
