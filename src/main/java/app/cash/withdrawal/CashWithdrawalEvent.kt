/*
 * Closed set of screen actions sent through the onEvent callbacks in this package.
 */
package app.cash.withdrawal

sealed class CashWithdrawalEvent {
    object BackEvent : CashWithdrawalEvent()
    object AddBankEvent : CashWithdrawalEvent()
    object ConfirmEvent : CashWithdrawalEvent()
    object ShowHistoryEvent : CashWithdrawalEvent()
}
