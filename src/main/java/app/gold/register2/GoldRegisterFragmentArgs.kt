/*
 * Holds a required mobile number and an optional external customer ID.
 */
package app.gold.register2

data class GoldRegisterFragmentArgs(
    var mobile: String,
    var extCustomerId: String?
) {
    companion object
}
