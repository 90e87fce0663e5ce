package app.aeps.home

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

}
