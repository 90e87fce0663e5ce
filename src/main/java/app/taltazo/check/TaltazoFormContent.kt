package app.taltazo.check

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType
import com.renreren.model.ProductItem
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel

/**
 * TaltazoForm's items: vehicle number, buy type, barcode or tag id, then Next until the tag's
 * products are loaded, after that the vehicle and product choice with Cancel.
 */
class TaltazoFormContent(
    private val model: UiModel<ProductList>,
    private val vehicleInput: FormField,
    private val buyType: MutableState<TaltazoBuyType>,
    private val barcodeTitle: MutableState<String>,
    private val barcodeInput: FormField,
    private val isLoading: MutableState<Boolean>,
    private val onProductSelected: (ProductItem) -> Unit,
    private val onProceed: (Int) -> Unit,
    private val onSubmit: (vrn: String, filterType: String, filterValue: String) -> Unit,
    private val onCancel: (Unit) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        item { with(VehicleNumberItem(vehicleInput)) { invoke() } }
        item { BuyTypeSelector(buyType, model, barcodeTitle).invoke(this) }
        item { ValueTextItem(barcodeInput, barcodeTitle).invoke(this) }
        val products = model.data
        if (products == null) {
            item {
                val submit = { vrn: String, filterType: String?, filterValue: String -> onSubmit(vrn, filterType.orEmpty(), filterValue) }
                with(TaltazoNextButtonItem(barcodeInput, vehicleInput, isLoading, 0, submit, buyType)) { Content() }
            }
        } else {
            item {
                ProductListComposableLambda(products.productList, products.vehicleList, isLoading, onProductSelected, onProceed)
            }
            item { with(TaltazoCancelButtonItem(onCancel, vehicleInput, barcodeInput)) { Content() } }
        }
    }
}
