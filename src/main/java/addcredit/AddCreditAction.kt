/*
 * Lists add-credit screen actions; the data classes carry an amount or an optional top-up payload,
 * while Cancel and Reset carry nothing.
 */
package addcredit

import com.renreren.model.TopUpPayload

sealed class AddCreditAction {
    data class CashDepositOrTransfer(val amount: String) : AddCreditAction()

    data class InitiatePayment(
        val payload: TopUpPayload? = null,
    ) : AddCreditAction()

    data class IntraTransfer(val amount: String) : AddCreditAction()

    object Cancel : AddCreditAction()

    object Reset : AddCreditAction()
}
