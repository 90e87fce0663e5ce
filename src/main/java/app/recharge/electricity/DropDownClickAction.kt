/*
 * Binds one dropdown option to a selection callback as a no-argument click handler.
 */
package app.recharge.electricity

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

class DropDownClickAction(
    private val onDropDownSelected: (UIDropDown) -> Unit,
    private val dropDown: UIDropDown
) : () -> Unit {

    override fun invoke() {
        onDropDownSelected(dropDown)
    }
}
