package com.renreren.mahaepay_aeps.ui.recharge.electricity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.electricity.GenerateBillUseCase
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.model.recharge.StateInfo
import com.renreren.model.recharge.UiHelperProvider
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ElectricityRechargeViewModel(
    private val preferenceStorage: SessionPreferences,
    private val dataSource: GenerateBillUseCase
) : ViewModel() {

    var uiHelperProvider: UiHelperProvider? = null

    var providerCode: String? = null

    var stateInfo: StateInfo? = null

    /**
     * Starts idle, with an empty message rather than null.
     */
    val uiState = MutableStateFlow(UiModel<Unit>(isLoading = false, message = ""))
    val providerListState = MutableStateFlow(emptyList<UiHelperProvider>())
    val stateListState = MutableStateFlow(emptyList<StateInfo>())

    /**
     * CONFLATED keeps only the latest unsent signal, so rapid taps collapse into one event instead
     * of queueing.
     */
    val clickChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each signal to exactly one collector, so a second collector would split
     * events between them.
     */
    val clickFlow = clickChannel.receiveAsFlow()
    val dropClickChannel = Channel<Unit>(Channel.CONFLATED)
    val dropClickFlow = dropClickChannel.receiveAsFlow()
    var clickType = MutableLiveData(ClickType.INITIAL)
    var dropClickTypeState = MutableLiveData(DropClickType.INITIAL)

    init {
        clickType.value = ClickType.INITIAL
        dropClickTypeState.value = DropClickType.INITIAL
    }

}
