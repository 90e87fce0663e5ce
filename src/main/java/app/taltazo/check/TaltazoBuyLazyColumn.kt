/*
 * Fills a lazy list with the Taltazo buy screen in a fixed order: the vehicle number, the buy-type
 * selector and the mobile number, then the bottom items. Whether productsResult holds data decides
 * which bottom items appear. With data, the list shows the products and a Cancel button. Without
 * data, it shows only a Next button. The vehicle and mobile FormFields and the selected buy type
 * are passed into several items, so edits made in one item are seen by the others.
 */
package app.taltazo.check

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType
import com.renreren.model.ProductItem
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel
import app.ui.FormField

class TaltazoBuyLazyColumn(
    private val productsResult: UiModel<ProductList>,
    private val vehicleNumberField: FormField,
    private val selectedBuyType: MutableState<TaltazoBuyType>,
    private val mobileNumber: MutableState<String?>,
    private val mobileNumberField: FormField,
    private val isLoading: MutableState<Boolean>,
    private val onProductSelected: (ProductItem) -> Unit,
    private val onAmountSelected: (Int) -> Unit,
    private val stateFlags: Int,
    private val onSubmit: (
        taltazoLastFour: String,
        taltazoType: String?,
        mobileNo: String,
    ) -> Unit,
    private val onCancel: (Unit) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Every item is added through the scope passed in, so this object can be given directly
     * wherever a LazyListScope block is expected.
     */
    override fun invoke(scope: LazyListScope) {
        with(receiver = scope) {
            item { VehicleNumberItem(taltazoNumberField = vehicleNumberField).apply { Content() } }
            // The selector receives the product result and the same mobileNumber state that
            // ValueTextItem uses.
            item {
                BuyTypeSelector(
                    selectedBuyType = selectedBuyType,
                    productsResult = productsResult,
                    mobileNumber = mobileNumber,
                ).apply { Content() }
            }
            item {
                ValueTextItem(
                    mobileNumberField = mobileNumberField,
                    mobileNumber = mobileNumber,
                ).apply { Content() }
            }
            // item returns Unit, which is not null, so the part after ?: runs only when data is
            // null. For example, once a ProductList arrives, the Next button is replaced by the
            // product list.
            productsResult.data?.let { list ->
                item {
                    ProductListItem(
                        products = list,
                        isLoading = isLoading,
                        onProductSelected = onProductSelected,
                        onAmountSelected = onAmountSelected,
                        stateFlags = stateFlags,
                    ).apply { Content() }
                }
            } ?: item {
                // The submit path is reached only before any products exist. Later actions go
                // through the product list's callbacks.
                TaltazoNextButtonItem(
                    mobileNumberState = mobileNumberField,
                    vehicleNumberState = vehicleNumberField,
                    isLoading = isLoading,
                    stateFlags = stateFlags,
                    onSubmit = onSubmit,
                    selectedBuyType = selectedBuyType,
                ).apply { Content() }
            }
            // This is checked separately from the branch above, so Cancel is added after the
            // product list and never together with Next.
            productsResult.data?.let {
                item {
                    TaltazoCancelButtonItem(
                        onCancel = onCancel,
                        vehicleNumberField = vehicleNumberField,
                        mobileNumberField = mobileNumberField,
                    ).apply { Content() }
                }
            }
        }
    }
}
