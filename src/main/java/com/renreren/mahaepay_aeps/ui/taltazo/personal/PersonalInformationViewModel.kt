package com.renreren.mahaepay_aeps.ui.taltazo.personal

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import api2.SessionPreferences as PreferenceStorage
import com.renreren.model.State
import valmebex.CustomerOnboardUseCase
import valmebex.TaltazoCustomerUseCase
import valmebex.TaltazoStateUseCase

/** PersonalInformationViewModel :
 * Holds the payload, the event channels and the state of the personal information screen
 * */
class PersonalInformationViewModel(
    val userRepository: TaltazoCustomerUseCase,
    val useCase: CustomerOnboardUseCase,
    val taltazoApi: TaltazoStateUseCase,
    val preferenceStorage : PreferenceStorage
) : ViewModel() {
    /**
     * Set by the fragment before loading starts; reading it earlier throws.
     */
    lateinit var payload: TaltazoDataPayload
    // Simple event channel
    val eventChannel = Channel<UiModel<Any>>(Channel.CONFLATED)
    /**
     * Each element goes to only one collector, even when several collect this flow.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Conflated, so a slow collector sees only the most recent state.
     */
    val stateChannel = Channel<UiModel<Any>>(Channel.CONFLATED)
    val stateFlow = stateChannel.receiveAsFlow()
    val uiState = MutableStateFlow<List<State>>(emptyList())
    val loading = MutableStateFlow("")
    /**
     * Starts empty until the fragment copies in the mobile from its arguments.
     */
    val mobileState = MutableStateFlow("")
    val items: ArrayList<State> = ArrayList()

    /** The customer of the payload's mobile (prefills the form through [eventChannel]). */
    suspend fun loadCustomerData(payload: TaltazoDataPayload) = taltazo.personal.ui.loadCustomer(this, payload)

    /** The state list (into [items] and [uiState]). */
    suspend fun loadStates() = taltazo.personal.ui.loadStates(this)


}
