/*
 * Replaces the view model's bank-list state with a payload for the query and a limit of 20,
 * without suspending.
 */
package app.addbank

import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.model.BankListPayload

suspend fun BankListLoadCoroutine(
    viewModel: CWLAddBankViewModel,
    query: String,
) {
    viewModel.bankListState.value = BankListPayload(query, limit = 20)
}
