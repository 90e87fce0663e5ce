package app.otp.coroutine

/** Dismiss callback of the OTP sheet; reports [OtpUiEvent.Idle] to [onEvent]. */
class DismissAction(private val onEvent: (OtpUiEvent) -> Unit) : () -> Unit {
    /**
     * Dismissing reports Idle rather than a result, so the callback gets no success event.
     */
    override fun invoke() = onEvent(OtpUiEvent.Idle)
}
