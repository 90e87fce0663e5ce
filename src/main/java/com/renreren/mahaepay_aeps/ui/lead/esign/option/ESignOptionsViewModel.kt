/*
 * Builds the eSign request for a document link and publishes loading, success or error states
 * through uiState. The fragment assigns docLink first. generateRequestXML then reads the lead's
 * details from SessionPreferences, sends the payload to GenerateRequestXmlUseCase and replaces
 * uiState with the outcome.
 */
package com.renreren.mahaepay_aeps.ui.lead.esign.option

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.esign2.GenerateRequestXmlUseCase
import app.esign2.SubmitSignedXmlUseCase
import app.kyc.agreement.TermsAndConditionUseCase
import api2.SessionPreferences
import com.renreren.model.ESignRequestPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ESignOptionsViewModel(
    val preferenceStorage: SessionPreferences,
    private val submitUseCase: GenerateRequestXmlUseCase,
    val signatureService: SubmitSignedXmlUseCase,
    val sessionStore: TermsAndConditionUseCase
) : ViewModel() {

    /**
     * Starts idle, with no loader and empty data; each update replaces the whole UiModel.
     */
    val uiState = MutableStateFlow(UiModel<Any>(showLoader = false, data = ""))

    private lateinit var payload: ESignRequestPayload

    /**
     * Because it is lateinit, calling generateRequestXML before it is assigned throws when the
     * payload is built.
     */
    lateinit var docLink : String

    /** Show error state */
    fun showError(message: String?) {
        uiState.value = UiModel<Any>(status = Status.ERROR, showLoader = false, errorMessage = message).apply { errorEnabled = true }
    }

    /** Builds the eSign request payload and requests the xml for it */
    fun generateRequestXML(authMode: String) {
        viewModelScope.launch {
            // The loader is shown before the suspending preference reads, so it covers them and
            // the request.
            uiState.value = UiModel<Any>(showLoader = true)
            // Each first() suspends until its flow emits, so the values are read one after
            // another.
            payload = ESignRequestPayload(
                url = docLink,
                phone = preferenceStorage.authToken.first(),
                email = preferenceStorage.leadEmail.first(),
                userName = preferenceStorage.leadName.first(),
                location = preferenceStorage.city.first(),
                authMode = authMode
            )
            // The error status comes from ErrorStatusMapper and falls back to Status.ERROR when
            // that returns null; any other Result leaves the loader state in place.
            when(val response = submitUseCase(payload)){
                is Result.Success -> uiState.value = UiModel<Any>(status = Status.SUCCESS, showLoader = false, data = response.data).apply { successEnabled = true }
                is Result.Error -> uiState.value = UiModel<Any>(status = mapper.ErrorStatusMapper.toStatus(response) ?: Status.ERROR, showLoader = false, errorMessage = response.exception.message).apply { errorEnabled = true }
                else -> {}
            }
        }
    }

}
