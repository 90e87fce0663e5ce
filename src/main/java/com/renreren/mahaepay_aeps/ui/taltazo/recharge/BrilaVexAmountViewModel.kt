/*
 * Holds the recharge amount state. Two conflated channels carry the tag status payload and the
 * ready recharge request, and both submit paths pass this view model, with their inputs, to helper
 * objects.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.recharge

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import valmebex.BrilaVexPayload
import brilavex.BrilaVexSubmitJob
import brilavex.AmountSubmitHandler
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import api2.SessionPreferences

@HiltViewModel
class BrilaVexAmountViewModel @Inject constructor (
    val preferenceStorage: SessionPreferences
) : ViewModel() {


    /**
     * receiveAsFlow keeps only the latest value not yet received and hands each value to one
     * collector only.
     */
    val uiEvents = Channel<UiModel<UiTagStatus>>(Channel.CONFLATED)
    val uiEventFlow = uiEvents.receiveAsFlow()

    /**
     * The recharge request, ready for the PIN step.
     */
    val actionEvents = Channel<UiModel<BrilaVexPayload>>(Channel.CONFLATED)
    val actionEventFlow = actionEvents.receiveAsFlow()

    suspend fun submitAmount(data: UiTagStatus, amount: String) = BrilaVexSubmitJob(this, data, amount).run()

    /**
     * Not suspending, and it takes amount before data, the reverse order of submitAmount.
     */
    fun submit(amount: String, data: UiTagStatus) = AmountSubmitHandler(this)(amount, data)


}
