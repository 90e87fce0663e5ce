package com.renreren.mahaepay_aeps.ui.lead.kyc.agreement

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import agreement.webview.AgreementNavEvent
import agreement.webview.GetAgreementCoroutine
import api2.SessionPreferences
import app.kyc.agreement.GetAgreementUseCase
import app.kyc.agreement.GetDeviceIMEINumUseCase
import app.kyc.agreement.GetLocationUseCase
import com.renreren.model.AgreementPayload
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AgreementWebViewViewModel @Inject constructor(
    val app: Application,
    val preferenceStorage: SessionPreferences,
    val getAgreementUseCase: GetAgreementUseCase,
    val getDeviceIMEINumUseCase: GetDeviceIMEINumUseCase,
    val getLocationUseCase: GetLocationUseCase
) : AndroidViewModel(app) {

    /**
     * These are public and mutable. They stay null until something assigns them.
     */
    var agreementPayload: AgreementPayload? = null
    var location: Location? = null

    val agreementState = MutableStateFlow(UiModel<Any>(null, true, false, null, ""))
    val agreementAccepted = MutableStateFlow(false)
    val eSignCompleted = MutableStateFlow(false)

    // Conflated: only the latest undelivered event is kept
    val eventChannel = Channel<AgreementNavEvent>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to only one collector. With the conflated channel, a newer
     * event replaces one that has not been read yet.
     */
    val events = eventChannel.receiveAsFlow()

    val submitState = MutableStateFlow(UiModel<Any>(null, true, false, null, ""))
    val documentState = MutableStateFlow(UiModel<Any>(null, true))

    /**
     * Both flags start false and change once their stored value arrives. The two reads run in
     * separate coroutines, so they can finish in either order.
     */
    init {
        viewModelScope.launch {
            // first() reads the stored value once. Later changes in storage do not reach this
            // flag.
            agreementAccepted.value = preferenceStorage.agreementAccepted().first()
        }
        viewModelScope.launch {
            eSignCompleted.value = preferenceStorage.eSignCompleted().first()
        }
        // Loads the agreement in the background
        viewModelScope.launch(block = GetAgreementCoroutine(this, null))
    }
}
