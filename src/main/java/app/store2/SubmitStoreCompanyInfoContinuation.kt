/*
 * Submits the store company form. It sets searchText to loading, builds a fresh
 * UpdateBusinessParams, stores it on the view model, and sends it with the stored auth token
 * through updateStoreUseCase. The outcome is published on searchText. An error produces a model
 * with errorEnabled set. A success first writes four preference flags from the returned business
 * details, then publishes a success model with successEnabled set.
 */
package app.store2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.model.UpdateBusinessPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun submitStoreCompanyInfo(
    viewModel: StoreDetailsViewModel,
    businessParams: UpdateBusinessParams,
) {
    val updateParams = viewModel.run {
            searchText.value = UiModel(isLoading = true)
             // Coordinates, the GST fields, company name, pin, address and PAN come from
             // businessParams. State, city, business category (from nameInput) and both roles come
             // from view-model state. The remaining fields are fixed to empty strings or "0".
             this.updateBusinessParams = businessParams.run {
                 UpdateBusinessParams(
                     mcc = "",
                     cityId = selectedCityId.value,
                     closingTime = "",
                     businessCategory = nameInput.value,
                     companyLegalName = "",
                     coordinates = businessParams.coordinates,
                     districtId = "",
                     doNotHaveGst = businessParams.doNotHaveGst,
                     gst = businessParams.gst,
                     opCompanyName = businessParams.opCompanyName,
                     opPin = businessParams.opPin,
                     operationAddress = businessParams.operationAddress,
                     openingTime = "",
                     panNo = businessParams.panNo,
                     smallBusiness = "0",
                     stateId = selectedStateId.value,
                     leadRole = defaultRole.value,
                     businessType = selectedRole.value
                 )
             }
        // run returns the view model itself, so updateParams is the view model, and the next block
        // reads its updateBusinessParams property.
        this
    }

    // A missing auth token is sent as an empty string instead of stopping the request.
    val updateParamsAsPayload = updateParams.run {
        UpdateBusinessPayload(
            preferenceStorage.authToken.first() ?: "",
            updateBusinessParams
        )
    }
    val response = viewModel.updateStoreUseCase(updateParamsAsPayload)
    when(response) {
        is Result.Error -> {
            val errorUiModel = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                isLoading = false,
                message = response.exception.message
            )
            errorUiModel.errorEnabled = true
            viewModel.searchText.value = errorUiModel
        }
        is Result.Success -> {
            val businessParams = response.data.data.businessDetails
            // ignoreCase is false, so each match is case-sensitive; for example, a zone of "east"
            // leaves updatePin false.
            val updateBiometric = businessParams.addressProof.equals("Y", false)
            val updatePin = businessParams.zone.equals("East", false)
            val updateLocation = businessParams.pan.equals("Y", false)
            val updateOTP = businessParams.store.equals("Y", false)
            val successUiModel = UiModel<Any>(
                status = Status.SUCCESS,
                isLoading = false,
                data = true
            )
            viewModel.run {
                preferenceStorage.setPinSet(updatePin)
                preferenceStorage.setLocationEnabled(updateLocation)
                preferenceStorage.setBiometricEnabled(updateBiometric)
                preferenceStorage.setOtpVerified(updateOTP)
                successUiModel.successEnabled = true
                searchText.value = successUiModel
            }
        }
        else -> Unit
    }
}
