/*
 * A closed set of two screen events, Refresh and Retry, delivered through the onEvent callback
 * that CreditLedgerScreen receives.
 */
package app.ledger.ui

sealed class CreditLedgerEvent {
    object Refresh : CreditLedgerEvent()
    object Retry : CreditLedgerEvent()
}
