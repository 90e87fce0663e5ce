package com.renreren.mahaepay_aeps.ui.taltazo.recharge

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.taltazo.ui.TaltazoEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import api2.SessionPreferences

@HiltViewModel
class BrilaVexAmountViewModel @Inject constructor (
    private val preferenceStorage: SessionPreferences
) : ViewModel() {


    /**
     * Conflated: a new send replaces an unconsumed value, and each value reaches a single
     * collector.
     */
    val uiEvents = Channel<UiModel<UiTagStatus>>(Channel.CONFLATED)
    val uiEventFlow = uiEvents.receiveAsFlow()

    /**
     * Null is a valid event here, so collectors must handle it.
     */
    val actionEvents = Channel<TaltazoEvent?>(Channel.CONFLATED)
    val actionEventFlow = actionEvents.receiveAsFlow()


}
