/*
 * Holds the electricity bill screen's state across picking a board and state, fetching the bill
 * and paying. It keeps the nullable selections, StateFlows the screen collects, and conflated
 * channels for one-off click signals. The non-null accessors provider and circle may only be read
 * after uiHelperProvider and stateInfo are assigned. Reading them earlier throws.
 */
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
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

class ElectricityRechargeViewModel(
    val preferenceStorage: SessionPreferences,
    val dataSource: GenerateBillUseCase
) : ViewModel() {

    var uiHelperProvider: UiHelperProvider? = null

    var providerCode: String? = null

    var stateInfo: StateInfo? = null

    /**
     * Starts idle with an empty message.
     */
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, message = ""))
    /** The picked board's inputs, then (stateListState) the fetched bill's fields. */
    val providerListState = MutableStateFlow(emptyList<DynamicInput>())
    val stateListState = MutableStateFlow(emptyList<DynamicInput>())

    // The names the bill and payment steps read.
    val generateBillUseCase: GenerateBillUseCase get() = dataSource
    /**
     * The !! throws NullPointerException if this is read while uiHelperProvider is null. circle
     * behaves the same way with stateInfo.
     */
    val provider: UiHelperProvider get() = uiHelperProvider!!
    val circle: StateInfo get() = stateInfo!!
    /** The order of this bill: providerCode, set when the bill is fetched. */
    val orderId: String get() = providerCode ?: ""

    /**
     * CONFLATED keeps only the newest unread value, so several quick sends collapse into one.
     * receiveAsFlow delivers each value to just one collector.
     */
    val clickChannel = Channel<Unit>(Channel.CONFLATED)
    val clickFlow = clickChannel.receiveAsFlow()
    val dropClickChannel = Channel<UiModel<Any>>(Channel.CONFLATED)
    val dropClickFlow = dropClickChannel.receiveAsFlow()
    var clickType = MutableLiveData(ClickType.INITIAL)
    var dropClickTypeState = MutableLiveData(DropClickType.INITIAL)

    /**
     * Writes INITIAL again, matching the values given at construction. LiveData.setValue must run
     * on the main thread.
     */
    init {
        clickType.value = ClickType.INITIAL
        dropClickTypeState.value = DropClickType.INITIAL
    }

}
