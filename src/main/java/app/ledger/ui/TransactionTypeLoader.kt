/*
 * Fetches transaction types for the stored userId, mid and given type, and publishes the outcome
 * to the view model's uiState. loadTypes first sets a loading model, then awaits the repository
 * call. On success it refills transactionTypes and publishes it with successEnabled set; on error
 * it publishes a mapped status and the exception message with errorEnabled set. Any other result
 * leaves the loading model in place.
 */
package app.ledger.ui

import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeViewModel
import com.renreren.model.TransactionTypeData
import com.renreren.model.TransactionTypes
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

internal class TransactionTypeLoader(
    private val viewModel: TransactionTypeViewModel,
    private val type: String
) {

    suspend fun loadTypes() {
        viewModel.uiState.value = UiModel(isLoading = true)

        val result = viewModel.repository(
            Triple(
                viewModel.preferenceStorage.userId.first(),
                viewModel.preferenceStorage.mid.first(),
                type
            )
        )

        if (result is Result.Success) {

            viewModel.apply {
                // The list is cleared first so that repeated loads replace the entries rather than
                // append to them.
                if (transactionTypes.isNotEmpty()) transactionTypes.clear()

                // The cast throws ClassCastException if the success data is not TransactionTypes.
                transactionTypes.addAll((result.data as TransactionTypes).transactionTypeData)

                uiState.value = UiModel<List<TransactionTypeData>>(
                    isLoading = false, data = transactionTypes
                ).apply {
                    // The flags are set after construction through apply, on the same model that
                    // is assigned to uiState.
                    successEnabled = true
                }
            }
        } else if (result is Result.Error) {
            viewModel.uiState.value = UiModel<List<TransactionTypeData>>(
                status = ErrorStatusMapper.map(result), isLoading = false, errorMessage = result.exception.message
            ).apply {
                errorEnabled = true
            }
        }
    }
}
