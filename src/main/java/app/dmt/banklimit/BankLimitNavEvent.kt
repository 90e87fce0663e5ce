/*
 * Lists the bank limit screen's navigation outcomes: dismiss, or open KYC status at a URL.
 */
package app.dmt.banklimit

sealed class BankLimitNavEvent {
    object Dismissed : BankLimitNavEvent()
    data class NavigateKycStatus(val url: String) : BankLimitNavEvent()
}
