/*
 * UI-level events: selecting a beneficiary account or a payment mode carries the chosen item,
 * while DismissEvent carries no data.
 */
package app.cash.withdrawal

import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.PaymentModesVal

sealed class CashWithdrawalUiEvent {
    data class OnBeneAccountSelectEvent(val item: CWAccountDetailsRes) : CashWithdrawalUiEvent()
    object DismissEvent : CashWithdrawalUiEvent()
    data class OnPaymentModeSelectEvent(val item: PaymentModesVal) : CashWithdrawalUiEvent()
}
