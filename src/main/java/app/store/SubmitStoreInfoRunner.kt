/*
 * Submits the store form. It marks the UI as loading, copies the view model's inputs into
 * UpdateBusinessParams, attaches the stored mobile number and sends the payload through
 * stateRepository. A success result sets a success UiModel, clears isInitialized and emits a
 * default store event, while an error result sets an error UiModel. Each run reads the view model
 * afresh, and OnSubmitClick makes a new runner for every click.
 */
package app.store

import mapper.ErrorStatusMapper
import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel.StoreEvent
import com.renreren.model.UpdateBusinessParams
import com.renreren.model.UpdateBusinessPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class SubmitStoreInfoRunner(
    private val viewModel: StoreInfoViewModel,

    ) {
    private lateinit var params: UpdateBusinessParams

    suspend fun run() {
        // This is set before anything suspends, so the loading state shows while the mobile number
        // and the repository call are awaited.
        viewModel.uiState.value = UiModel<Any>(isLoading = true)
        val companyName = viewModel.companyNameInput.text()
        val mccCode = viewModel.mccState.value.first
        val address = viewModel.addressInput.text()
        val cityId = viewModel.cityId.value
        val stateId = viewModel.stateId.value
        val district = viewModel.districtInput.text()
        val isGstRegistered = if (viewModel.doNotHaveGst.value) "0" else "1"
        val gstNumber = if (viewModel.doNotHaveGst.value) viewModel.gstNumberInput.text() else ""
        val pinCode = viewModel.pinCodeInput.text()
        val isSmallBusiness = if (viewModel.isSmallBusiness.value) "1" else "0"

        val errorEvents = viewModel.errorEvents.text()
        val openingTime = viewModel.openingTimeInput.text()
        val closingTime = viewModel.closingTimeInput.text()

        val approvedStatus = "3"

        // The arguments are positional, so this order must match UpdateBusinessParams'
        // constructor; the four empty strings fill slots that are always sent blank.
        params = UpdateBusinessParams(
            mccCode,
            cityId,
            closingTime,
            approvedStatus,
            "",
            errorEvents,
            district,
            isGstRegistered,
            gstNumber,
            companyName,
            pinCode,
            openingTime,
            address,
            "",
            isSmallBusiness,
            stateId,
            "",
            ""
        )

        // first() suspends until the flow emits once, and a null number is sent as an empty
        // string.
        val mobile = viewModel.preferenceStorage.mobileNumberFlow().first()
        val payload = UpdateBusinessPayload(
            mobile ?: "",
            params
        )
        // A Loading result changes nothing, so uiState stays in its loading state.
        when (val result = viewModel.stateRepository.invoke(payload)) {
            is Result.Loading -> {}
            is Result.Success -> {
                viewModel.uiState.value = UiModel(status = Status.SUCCESS, isLoading = false, data = true).apply {
                    setSuccessEnabled(true)
                }
                // With isInitialized false, the next OnSubmitClick goes to the location lookup
                // branch instead of submitting again.
                viewModel.isInitialized = false
                viewModel.eventChannel.offerSafely(StoreEvent.StoreEventDefault)
            }

            is Result.Error -> {
                // Uses the status from ErrorStatusMapper.toStatus when it is non-null, otherwise ERROR, and shows the
                // exception message.
                viewModel.uiState.value =
                    UiModel<Any>(
                        status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                        isLoading = false,
                        error = result.exception.message
                    )
                        .apply { setErrorEnabled(true) }
            }
        }
    }
}
