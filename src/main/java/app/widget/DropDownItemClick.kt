/*
 * Handles a click on a menu item: it copies the item's value into the field text and its key into
 * the hint, calls onSelect, then closes the menu through the shared expanded flag.
 */
package app.widget

import androidx.compose.runtime.MutableState
import app.ui.ValidatedInput as InputField
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

internal class DropDownItemClick(
    private val menuState: InputField,
    private val item: UIDropDown,
    private val onSelect: (UIDropDown) -> Unit,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuState.text = item.value
        menuState.hint = item.key
        onSelect.invoke(item)
        expanded.value = false
    }
}
