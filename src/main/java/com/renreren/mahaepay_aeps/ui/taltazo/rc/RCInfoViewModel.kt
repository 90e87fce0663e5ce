package com.renreren.mahaepay_aeps.ui.taltazo.rc

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.taltazo.rc.rcUploadCoroutine
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import valmebex.IssueTagPayload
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
    val repository: RcUploadUseCase,
    val preferenceStorage: SessionPreferences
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

    /** The RC upload: loading, then the issue request for the PIN step (or the upload's error). */
    val uiState = MutableStateFlow(UiModel<IssueTagPayload>(loading = false))

    /** The payload handed on by the tag step (set by the fragment before the screen shows). */
    val data: TaltazoDataPayload get() = payload!!

    /** Uploads both RC photos and builds the issue request from them (app.taltazo.rc.rcUploadCoroutine). */
    fun uploadRc(front: Bitmap, back: Bitmap) {
        uiState.value = UiModel(loading = true)
        viewModelScope.launch { rcUploadCoroutine(front, back) }
    }


}
