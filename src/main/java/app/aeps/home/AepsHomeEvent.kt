package app.aeps.home

import android.content.Intent

import com.renreren.shared.util.AepsHomeType

// Events emitted by the AEPS home screen
sealed class AepsHomeEvent {
    /**
     * Singletons compare by identity, so `when` matches them without `is`.
     */
    object OnConfirm: AepsHomeEvent()
    object OnDismiss: AepsHomeEvent()
    object OnRetry: AepsHomeEvent()
    object OnCancel: AepsHomeEvent()

    data class OnAepsTypeSelect(val type: AepsHomeType) : AepsHomeEvent()
    object OnProceedCapture : AepsHomeEvent()

    // What the view model asks of the home screen.
    object SelectBank : AepsHomeEvent()
    object SelectPartnerBank : AepsHomeEvent()
    object Submit : AepsHomeEvent()
    data class StartCapture(val intent: Intent) : AepsHomeEvent()
    data class ShowMessage(val message: String) : AepsHomeEvent()

}
