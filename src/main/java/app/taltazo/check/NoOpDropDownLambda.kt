/*
 * Dropdown selection handler whose invoke does nothing for any selection.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

//GEN-LAMBDA
object NoOpDropDownLambda : (UIDropDown) -> Unit {
    override fun invoke(it: UIDropDown) {
    }
}
