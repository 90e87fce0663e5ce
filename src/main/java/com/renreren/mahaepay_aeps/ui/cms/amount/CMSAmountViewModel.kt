/*
 * Holds the state of the amount step: the selected collection parameters, a uiState flow, and a
 * conflated event channel exposed as a flow. Submitting launches submitAmountCoroutine in the view
 * model scope with the entered inputs.
 */
package com.renreren.mahaepay_aeps.ui.cms.amount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cms.amount.submitAmountCoroutine
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import kotlinx.coroutines.launch
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class CMSAmountViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<CMSAmountParams>(isLoading = false))
    var selectedParams:CMSAmountParams?=null

    /**
     * CONFLATED keeps only the latest unreceived event, so a newer send replaces a pending one.
     * receiveAsFlow hands each event to a single collector.
     */
    val eventChannel = Channel<Any>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()

    /** The collection this screen was opened for. */
    val payload: CMSAmountParams get() = checkNotNull(selectedParams)

    /** Sends the collection with the amount inputs to the PIN step. */
    fun submitAmount(amountInputs: List<DynamicInput>) {
        viewModelScope.launch { submitAmountCoroutine(amountInputs) }
    }
}
