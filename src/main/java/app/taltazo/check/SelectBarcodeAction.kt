/*
 * Click handler for the barcode button. It sets the buy type to barcode and stores the label in
 * valueState only when the captured product model has no data, so once products are loaded the
 * click does nothing.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.MutableState

class SelectBarcodeAction(
    private val productModel: UiModel<ProductList>,
    private val buyTypeState: MutableState<TaltazoBuyType>,
    private val valueState: MutableState<String>,
    private val value: String
) {
    fun invoke() {
        if ((productModel.data == null)) {
            buyTypeState.value = TaltazoBuyType.BARCODE
            valueState.value = value
        }
    }
}
