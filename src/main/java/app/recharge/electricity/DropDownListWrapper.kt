/*
 * Holds a drop-down list and its click callback so the composable DropDownList can later be drawn
 * with no arguments.
 */
package app.recharge.electricity

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import app.cms.details.DropDownList

class DropDownListWrapper(
    private val dropDowns: List<UIDropDown>,
    private val onDropDownClick: (UIDropDown) -> Unit
) {
    @Composable
    operator fun invoke() {
        DropDownList(dropDowns, onDropDownClick)
    }
}
