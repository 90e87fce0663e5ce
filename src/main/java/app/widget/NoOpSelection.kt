/*
 * The shared default onSelect callback; it ignores the chosen item and returns Unit.
 */
package app.widget

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

internal object NoOpSelection : (UIDropDown) -> Unit {
    override fun invoke(it: UIDropDown) = Unit
}
