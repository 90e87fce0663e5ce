/*
 * Adapts dropdown selections into product selections. Only a UIDropDownAdditionalData whose data
 * is a ProductItem reaches onProductSelected. Every other selection, including additional data of
 * other types, is ignored.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDownAdditionalData
import com.renreren.model.ProductItem

//GEN-LAMBDA
class DropDownProductLambda(
    val onProductSelected: (ProductItem) -> Unit
) : (UIDropDown) -> Unit {
    override fun invoke(it: UIDropDown) {
        when (it) {
            is UIDropDownAdditionalData<*> -> when (val data = it.data) {
                is ProductItem -> onProductSelected(data)
                else -> {}
            }

            else -> {}
        }
    }
}
