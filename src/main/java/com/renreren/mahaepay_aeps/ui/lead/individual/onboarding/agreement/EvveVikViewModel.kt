/*
 * Holds the state the EvveVik screen observes and starts its loading work when it is created. The
 * view model passes itself to LoadAgreementJob, which can then reach its public use cases, state
 * flows and channel.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.lead.AadhaarFromMobileNumberUseCase
import app.lead.EvveVikUseCase
import app.lead.MerchantLeadFinalUseCase
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import evvevik.LoadAgreementJob

class EvveVikViewModel(
    val preferenceStorage: SessionPreferences,
    val agreementRepository: EvveVikUseCase,
    val signingUseCase : AadhaarFromMobileNumberUseCase,
    val documentUseCase: MerchantLeadFinalUseCase,
    ) : ViewModel() {


    sealed class NavEvent {
        object EmptyEvent: NavEvent()
        data class ESignNavigate(val docLink: String): NavEvent()

    }

    /**
     * CONFLATED keeps only the newest event that has not been received yet. An event sent before
     * anyone collects replaces any older pending one.
     */
    val eSignChannel = Channel<NavEvent>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to one collector only once, so a recreated screen does not
     * replay navigation.
     */
    val navigationFlow = eSignChannel.receiveAsFlow()

    /**
     * Starts in loading with an empty string as data until something overwrites it.
     */
    val uiState = MutableStateFlow(
        UiModel(loading = true, data = "")
    )

    val eSignState = MutableStateFlow(
        UiModel<Any>(loading = true)
    )

    init {

        viewModelScope.launch {
                // The job runs on viewModelScope, so it is cancelled when the view model is
                // cleared.
                LoadAgreementJob(this@EvveVikViewModel).run()
        }
    }

}
