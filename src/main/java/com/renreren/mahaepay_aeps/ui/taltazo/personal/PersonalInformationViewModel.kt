package com.renreren.mahaepay_aeps.ui.taltazo.personal

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import preferences.PreferenceStorage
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
    val uiState = MutableStateFlow<List<Any>>(emptyList())
    val loading = MutableStateFlow("")
    /**
     * Starts empty until the fragment copies in the mobile from its arguments.
     */
    val mobileState = MutableStateFlow("")
    val items: ArrayList<Any> = ArrayList()


}
