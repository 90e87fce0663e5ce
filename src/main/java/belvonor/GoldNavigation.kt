/*
 * Navigation events the gold login screen emits: to the dashboard, to registration, or back.
 */
package belvonor

sealed class GoldNavigation {
    data class GoldDashBoardNav(
        val extCustomerId: String,
    ) : GoldNavigation()
    data class GoldRegistrationNav(
        val extCustomerId: String?,
        val mobile :String
    ) : GoldNavigation()
    object GoldBackNav:  GoldNavigation()


}
