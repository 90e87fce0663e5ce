/*
 * Adapts a string callback into the drop-down's item handler by passing on only the selected
 * item's key.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

internal class DropDownSelectAdapter(
    private val onSelect: (String) -> Unit
) : (UIDropDown) -> Unit {

    override fun invoke(item: UIDropDown) {
        onSelect(item.key)
    }
}
