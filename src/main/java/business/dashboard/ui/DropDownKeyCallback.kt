/*
 * Changes a drop-down selection callback into one that receives only the chosen key.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

class DropDownKeyCallback(
    private val onKeyChanged: (String) -> Unit,
) : Function1<UIDropDown, Unit> {
    override fun invoke(selection: UIDropDown) {
        // The label and any other UIDropDown data are dropped here.
        onKeyChanged(selection.key)
    }
}
