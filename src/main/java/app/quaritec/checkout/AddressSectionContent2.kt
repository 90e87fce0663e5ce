/*
 * Composes the checkout address section: an optional delete-address confirmation dialog and the
 * product payment card below it. The dialog is driven by showDeleteDialog. Confirming runs
 * SubmitAddressAction, and dismissing runs ResetSuccessAction over the same state. Card events go
 * through ShoppingOrderEventHandler, which receives the coroutine scope, the view model, the
 * bottom sheet state and the order state, and forwards to onEvent.
 */
package app.quaritec.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import app.widget.AlertDialog

class AddressSectionContent2(
    val showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>,
    val validateOrderState: androidx.compose.runtime.State<com.renreren.shared.result.UiModel<com.renreren.model.ValidateShoppingOrder>>,
    val productDetailsViewModel: com.renreren.mahaepay_aeps.ui.quaritec.product.checkout.QuaritecProductDetailsViewModel,
    val addressesState: androidx.compose.runtime.State<com.renreren.model.Addresses?>,
    val customerDetailState: androidx.compose.runtime.State<com.renreren.model.CustomerDetail?>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val onEvent: (ProductDetailAction) -> Unit,
    val navigationHost: androidx.compose.material.BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke() {
        // The dialog stays in composition only while the flag is true. Clearing the flag removes
        // it on the next recomposition.
        if (showDeleteDialog.value) {
            AlertDialog(
                title = stringResource(R.string.title_delete_address),
                message = stringResource(R.string.text_delete_address_message),
                cancelable = true,
                onConfirm = SubmitAddressAction(productDetailsViewModel, showDeleteDialog),
                onDismiss = remember(validateOrderState, showDeleteDialog) {
                    ResetSuccessAction(showDeleteDialog, validateOrderState)
                }
            )
        }

        // The payment card is composed whether or not the dialog is showing. checkoutData is taken
        // from the order state through unwrapUiModel.
        ProductPaymentCard(
            product = productDetailsViewModel.selectedProduct,
            checkoutData = validateOrderState.unwrapUiModel(),
            addressData = addressesState,
            customerDetail = customerDetailState,
            onEvent = ShoppingOrderEventHandler(
                scope = coroutineScope,
                viewModel = productDetailsViewModel,
                next = onEvent,
                screenState = navigationHost,
                orderState = validateOrderState
            )
        )
    }
}
