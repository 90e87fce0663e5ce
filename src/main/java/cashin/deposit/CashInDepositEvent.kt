/*
 * Sealed set of singleton events, so a when over CashInDepositEvent can cover every case without
 * an else branch.
 */
package cashin.deposit

sealed class CashInDepositEvent {
    object Close : CashInDepositEvent()
    object Submit : CashInDepositEvent()
    object OpenBankList : CashInDepositEvent()
    object ShowBranches : CashInDepositEvent()
    object OpenDepositBankList : CashInDepositEvent()
    object OpenPaymentModeList : CashInDepositEvent()
}
