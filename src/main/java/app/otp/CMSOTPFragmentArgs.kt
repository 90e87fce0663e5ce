/*
 * Holds the non-null order id, the OTP screen's only argument.
 */
package app.otp

data class CMSOTPFragmentArgs(
    val orderId: String
) {

    companion object
}
