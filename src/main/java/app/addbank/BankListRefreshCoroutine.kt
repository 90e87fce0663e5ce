/*
 * Does the same as BankListLoadCoroutine: it sets a new bank-list payload for the query with a
 * limit of 20.
 */
package app.addbank

import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.model.BankListPayload

suspend fun BankListRefreshCoroutine(
    viewModel: CWLAddBankViewModel,
    query: String,
) {
    viewModel.bankListState.value = BankListPayload(query, limit = 20)
}
