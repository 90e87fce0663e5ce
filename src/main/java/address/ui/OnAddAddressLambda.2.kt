package address.ui

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import com.renreren.model.AddAddressPayload
import com.renreren.model.AddressStatus
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

/**
 * Reads the form, shows loading, then sends the address in the background and publishes the
 * outcome to uiState.
 */
internal class OnAddAddressLambda(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        // An existing address is sent as active; a new one gets an empty status.
        val addressId = viewModel.addressId
        val id = if (addressId != 0) AddressStatus.ACTIVE.value else ""

        // The field texts are read before the launch, so the payload holds what was entered when
        // this was called, even if the fields change while preferences load.
        val name = viewModel.nameField.text
        val email = viewModel.emailField.text
        val phone = viewModel.phoneField.text
        val address = viewModel.addressField.text
        val city = viewModel.cityField.text
        val pincode = viewModel.pincodeField.text

        // Loading is set at once, before any preference read or network call finishes.
        viewModel.uiState.value = UiModel(isLoading = true)

        // invoke returns as soon as the job starts; the job runs in viewModelScope and is
        // cancelled with the view model.
        viewModel.viewModelScope.launch {
            val uid = viewModel.preferenceStorage.userId.first()
            val uuid = viewModel.preferenceStorage.uuid.first()
            val payload = AddAddressPayload(
                userId = uid,
                uuid = uuid,
                addressId = addressId,
                fullName = name,
                email = email,
                phone = phone,
                address = address,
                pincode = pincode,
                state = viewModel.stateId,
                city = city,
                isDefault = id,
            )

            // Either branch clears isLoading, so the loading state never outlives the request.
            when (val result = viewModel.repository.invoke(payload)) {
                is Result.Success ->
                    viewModel.uiState.value =
                        UiModel(status = Status.SUCCESS, isLoading = false, data = result.data).apply {
                            successEnabled = true
                        }
                is Result.Error ->
                    viewModel.uiState.value =
                        UiModel(
                            status = ErrorStatusMapper.toStatus(result),
                            isLoading = false,
                            message = result.exception.message,
                            data = null,
                        ).apply { errorEnabled = true }
            }
        }
    }
}
