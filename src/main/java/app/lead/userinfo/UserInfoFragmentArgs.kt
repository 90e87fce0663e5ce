/*
 * Holds the user-info screen arguments; both strings default to empty and userExist defaults to
 * false.
 */
package app.lead.userinfo

data class UserInfoFragmentArgs(
    val aadhaarDetails: String? = "",
    val roleType: String? = "",
    val userExist: Boolean = false
) {
    companion object
}
