/*
 * Holds the state for the agreement screen and starts loading as soon as the view model is built.
 * The work runs in GetAgreementCoroutine, which receives this view model, so it can read and
 * update the public use cases, payload, location and flows here. The screen observes the state
 * flows and the one-shot event flow.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.agreement

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import agreement.webview.AgreementNavEvent
import agreement.webview.GetAgreementCoroutine
import api2.SessionPreferences
import app.kyc.agreement.GetAgreementUseCase
import app.kyc.agreement.TermsAndConditionUseCase
import app.kyc.agreement.SubmitAgreementUseCase
import com.renreren.model.AgreementResponsePayload
import com.renreren.model.AgreementPayload
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * GetAgreementCoroutine is passed as launch's block, so it is a suspend CoroutineScope.() -> Unit.
 * Because it runs in viewModelScope, it is cancelled when the view model is cleared.
 */
@HiltViewModel
class AgreementWebViewViewModel @Inject constructor(
    val app: Application,
    val preferenceStorage: SessionPreferences,
    val getAgreementUseCase: GetAgreementUseCase,
    val termsAndConditionUseCase: TermsAndConditionUseCase,
    val submitAgreementUseCase: SubmitAgreementUseCase
) : AndroidViewModel(app) {

    var payload: AgreementPayload? = null
    var location: Location? = null

    /**
     * uiState starts with its second flag true and loadingState starts with it false. Both start
     * with null data and an empty string.
     */
    val uiState = MutableStateFlow(UiModel<Any>(null, true, false, null, ""))
    /**
     * Starting from construction means results may arrive before the screen collects, and
     * StateFlows give late collectors their latest value.
     */
    val agreementAccepted = MutableStateFlow(false)
    val eSignCompleted = MutableStateFlow(false)

    // Conflated: only the latest undelivered event is kept
    val eventChannel = Channel<UiModel<AgreementResponsePayload>>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to only one collector, and an event received once is gone.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    val loadingState = MutableStateFlow(UiModel<Any>(null, false, false, null, ""))
    val errorState = MutableStateFlow(UiModel<AgreementResponsePayload>(null, true))

    /**
     * Both flags start false: agreementAccepted turns true once this screen's submission is
     * accepted.
     */
    init {
        // Loads the agreement in the background
        viewModelScope.launch(block = GetAgreementCoroutine(this, null))
    }
}
