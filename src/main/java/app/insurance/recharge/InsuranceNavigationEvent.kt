/*
 * Destinations the insurance recharge screen can ask its caller to open.
 */
package app.insurance.recharge

sealed class InsuranceNavigationEvent {
    object BackNavigation : InsuranceNavigationEvent()
    data class ReceiptNavigation(val orderId: String) : InsuranceNavigationEvent()
}
