package app.lead.otp

/**
 * The lead OTP screen's navigation actions (Safe-Args form): the user-info screen takes the
 * Aadhaar number, the role type and whether the user exists, in this order.
 */
object LeadOtpFragmentDirections {
    fun actionToUserInfo(aadhaarNumber: String?, roleType: String?, isManuallyEntered: Boolean) =
        ActionToUserInfo(aadhaarNumber, roleType, isManuallyEntered)
}
