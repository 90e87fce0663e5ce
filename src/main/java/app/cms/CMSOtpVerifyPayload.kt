/*
 * Holds the user ids, OTP and order id that CmsOtpVerifyUseCase puts into its request.
 */
package app.cms

data class CMSOtpVerifyPayload(
    val userId: Int,
    val mid: Int,
    var otp: String,
    val orderId: String
)
