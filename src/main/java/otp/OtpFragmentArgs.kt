package otp

/**
 * Screen arguments; orderId ties each resend and verify request to one order.
 */
data class OtpFragmentArgs( val orderId: String ){
    companion object
}
