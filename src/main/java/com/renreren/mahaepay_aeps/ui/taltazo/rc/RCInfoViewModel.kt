package com.renreren.mahaepay_aeps.ui.taltazo.rc

import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import dagger.hilt.android.lifecycle.HiltViewModel
import valmebex.RcUploadUseCase
import app.taltazo.ui.TaltazoEvent
import app.ui.FormField
import app.ui.NumberInputField
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import api2.SessionPreferences

@HiltViewModel
class RCInfoViewModel @Inject constructor (
    private val repository: RcUploadUseCase,
    private val preferenceStorage: SessionPreferences
) : ViewModel() {


    /**
     * Conflated, so only the latest unconsumed event is kept, and receiveAsFlow hands each one to
     * a single collector.
     */
    val events = Channel<TaltazoEvent>(Channel.CONFLATED)
    val eventFlow = events.receiveAsFlow()

    /**
     * Null until the fragment copies it from the navigation args.
     */
    var payload: TaltazoDataPayload? = null

    val amountFieldState = FormField()
    val securityFieldState = FormField()

    val sliderState = NumberInputField("0")


    /**
     * Amounts are held as text. "0.0" stays until the fragment fills them from the payload.
     */
    val issueAmount = MutableStateFlow("0.0")
    val securityAmount = MutableStateFlow("0.0")
    val minimumBalance = MutableStateFlow("0.0")


}
