package changepassword

/**
 * The logged-in user's password change: deviceId is the merchant id (mid) and retailerId the user
 * id, as the session stores them.
 */
data class ChangePasswordRequest(
    val deviceId: Int,
    val retailerId: Int,
    val newPassword: String,
    val confirmPassword: String,
    val currentPassword: String
)
