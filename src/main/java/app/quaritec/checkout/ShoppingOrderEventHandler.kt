/*
 * Handles the order-placing checkout actions and passes every other action to next, so it can sit
 * in a chain of handlers. Choosing a virtual type expands the bottom sheet. Placing an order
 * builds a purchase payload from the validated order and offers it on the view model's event
 * channel. An order-detail request forwards the quantity to the view model.
 */
package app.quaritec.checkout

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.quaritec.product.checkout.QuaritecProductDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.quaritec.PurchaseOrderPayload
import com.renreren.model.ValidateShoppingOrder
import com.renreren.model.VirtualType
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ShoppingOrderEventHandler(
    private val scope: CoroutineScope,
    private val viewModel: QuaritecProductDetailsViewModel,
    private val next: (ProductDetailAction) -> Unit,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState,
    private val orderState: State<UiModel<ValidateShoppingOrder>>
) : (ProductDetailAction) -> Unit {
    override fun invoke(action: ProductDetailAction) {
        when (action) {
            is ProductDetailAction.VirtualTypeSelected -> scope.launch { screenState.bottomSheetState.expand() }
            is ProductDetailAction.PlaceOrder -> {
                // If the unwrapped order has no data, PlaceOrder does nothing.
                CheckoutScreens.unwrapUiModel(orderState).data?.let {
                    val orderId = it.orderId
                    // The order id and net payable amount are read before launching, so the
                    // payload keeps the values held when the action arrived.
                    val payAmount = it.netPayable()
                    // Runs in viewModelScope, which is cancelled when the view model is cleared,
                    // not with the composition. Both preference flows' first values are awaited
                    // before the address or customer details are read. If selectedProduct is null,
                    // the check against NO is false, so the customer details are used and
                    // addressId is 0.
                    ViewModelScopeLaunch@ viewModel.viewModelScope.launch {
                        // Physical products take the contact from the selected address, virtual ones from the customer details
                        val shoppingPayload = PurchaseOrderPayload(
                            viewModel.preferenceStorage.userId.first(),
                            viewModel.preferenceStorage.mid.first(),
                            orderId = orderId,
                            addressId = if (viewModel.selectedProduct?.virtual == VirtualType.NO) viewModel.selectedAddress.value?.addressId else 0,
                            name = if (viewModel.selectedProduct?.virtual == VirtualType.NO) viewModel.selectedAddress.value?.name else viewModel.pendingPayment.value?.name,
                            phone = if (viewModel.selectedProduct?.virtual == VirtualType.NO) viewModel.selectedAddress.value?.phone else viewModel.pendingPayment.value?.phone,
                            email = if (viewModel.selectedProduct?.virtual == VirtualType.NO) viewModel.selectedAddress.value?.email else viewModel.pendingPayment.value?.email,
                            amount = payAmount
                        )
                        // The payload is wrapped as a successful, non-loading UiModel with
                        // isSuccessEnabled set.
                        viewModel.eventChannel.offerSafely(
                            UiModel(Status.SUCCESS, false, data = shoppingPayload).apply { isSuccessEnabled = true }
                        )
                    }
                }
            }
            is ProductDetailAction.OrderDetailRequested -> viewModel.getOrderDetail(action.quantity)
            else -> next(action)
        }
    }
}
