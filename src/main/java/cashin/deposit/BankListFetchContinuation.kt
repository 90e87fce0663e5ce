/*
 * Loads the deposit account list for the current user into the view model and moves bankState from
 * loading to done or to an error. invoke marks bankState as loading and reads the first userId and
 * mid from preference storage. It passes them as a pair to bankListUseCase and hands the result to
 * handle. A result that is neither Success nor Error leaves bankState loading.
 */
package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import com.renreren.model.Bank
import com.renreren.model.Account
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

private class BankListFetchContinuation(
    private val viewModel: CashInDepositViewModel,
) {
    suspend operator fun invoke() {
        viewModel.bankState.value = UiModel(isLoading = true)

        viewModel.handle(
            viewModel.bankListUseCase(
                viewModel.preferenceStorage.userId.first() to viewModel.preferenceStorage.mid.first(),
            )
        )
    }

    private fun CashInDepositViewModel.handle(result: Result<List<Account>>) =
        when (result) {
            is Result.Success -> {
                // The accounts are stored before loading is cleared, so the new list is already in
                // place when bankState changes.
                accounts = result.data
                bankState.value = UiModel(isLoading = false)
            }

            is Result.Error -> {
                // The error model carries the mapped status and the exception message, and its
                // error flag is set through apply after construction.
                bankState.value =
                    UiModel<List<Account>>(
                        status = ErrorStatusMapper.statusOf(result),
                        isLoading = false,
                        error = result.exception.message
                    ).apply { isErrorEnabled = true }
            }

            else -> {}
        }
}

/** Loads the network's deposit accounts into [viewModel] (accounts, bankState). */
suspend fun fetchBankList(viewModel: CashInDepositViewModel) = BankListFetchContinuation(viewModel)()
