/*
 * Filters the view model's cached transaction types by the search text and publishes the result to
 * uiState with successEnabled set. An empty query shows the full list in its stored order.
 * Otherwise it keeps case-insensitive substring matches on displayName, sorted by displayName.
 */
package app.ledger.ui

import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeViewModel
import com.renreren.model.TransactionTypeData
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

class TransactionTypeSearchHandler(
    private val viewModel: TransactionTypeViewModel
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(search: String) {
        val model: UiModel<List<TransactionTypeData>> = if (search.isEmpty()) {
            UiModel(
                isLoading = false,
                data = viewModel.transactionTypes
            )
        } else {
            // For example, "pay" keeps "UPI payment" and "Payout" and sorts them as "Payout", "UPI
            // payment"; the sort compares displayName with case, so uppercase letters come before
            // lowercase ones.
            val filteredList = viewModel.transactionTypes
                .filter { it.displayName.lowercase().contains(search.lowercase()) }
                .sortedBy { it.displayName }
            UiModel(isLoading = false, data = filteredList)
        }
        viewModel.uiState.value = model.apply { successEnabled = true }
    }
}
