/*
 * Removes the address held in pendingOrder by sending it back through the address use case with an
 * inactive status, and shows a loading address state meanwhile. On success the address list is
 * reloaded. On error, an error model goes to orderDetailState and the previously listed addresses
 * are restored.
 */
package app.quaritec.checkout

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.quaritec.product.checkout.QuaritecProductDetailsViewModel
import com.renreren.model.AddAddressPayload
import com.renreren.model.AddressStatus
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class SubmitAddressAction(
    private val viewModel: QuaritecProductDetailsViewModel,
    private val isSubmitting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Set by ProductEventHandler on AddressConfirmed. If it is null, the payload carries id 0
        // and null fields, and stateId.toString() gives the text "null".
        val address = viewModel.pendingOrder.value
        // The listed addresses, shown again when the delete fails.
        val addresses = viewModel.addressState.value.data
        viewModel.addressState.value = UiModel(isLoading = true)
        // Re-submits the chosen address with an inactive status, which removes it
        viewModel.viewModelScope.launch {
            val payload = AddAddressPayload(
                viewModel.preferenceStorage.mid.first(),
                viewModel.preferenceStorage.userId.first(),
                address?.addressId ?: 0,
                address?.name,
                address?.email,
                address?.phone,
                address?.address,
                address?.pincode,
                address?.stateId.toString(),
                address?.city,
                AddressStatus.INACTIVE.value
            )
            // Any result other than Success or Error leaves addressState in its loading state.
            when (val result = viewModel.shoppingAddressUseCase.invoke(payload)) {
                is Result.Success -> viewModel.getAddress()
                is Result.Error ->
                    UiModel<ValidateShoppingOrder>(ErrorStatusMapper.statusOf(result), false, errorMessage = result.exception.message, data = null)
                        .apply { isErrorEnabled = true }
                        .also { viewModel.orderDetailState.value = it; viewModel.addressState.value = UiModel(isLoading = false, data = addresses) }
                else -> Unit
            }
        }
        // Runs right after the coroutine is launched, before the use case returns.
        isSubmitting.value = false
    }
}
