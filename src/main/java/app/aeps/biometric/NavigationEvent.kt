/*
 * A sealed set of navigation requests: Dismiss carries nothing, and CashWithdrawalResult carries
 * an order id.
 */
package app.aeps.biometric

sealed class NavigationEvent {
        object Dismiss : NavigationEvent()
        data class CashWithdrawalResult(val orderId: String) : NavigationEvent()
   }
