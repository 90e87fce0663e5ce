package app.pin2

/** Events of the set-PIN screen: back, or the new PIN accepted (an OTP was sent for orderId). */
sealed class PinEvent {
    object Dismiss : PinEvent()
    data class PinVerify(val pin: String, val orderId: String) : PinEvent()
}
