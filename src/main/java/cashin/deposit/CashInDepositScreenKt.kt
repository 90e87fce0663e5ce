package cashin.deposit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.SpinnerTypeCashIn
import app.ui.ProgressSpinner as ProgressLoader
import common.ScrollableItemList
import common.SearchState
import app.ui.rememberFlowWithLifecycle
import java.util.Locale

/**
 * Shows the Cash-In Deposit selection screen for the current spinner type of
 * [CashInDepositViewModel].
 *
 * @param viewModel Supplies the spinner type, the paging flows and the list states.
 * @param onBankSelect Spinner type callback; a no-op if not provided.
 * @param onClose Invoked when the user closes the current screen.
 * @param onSelect Invoked with the selected item.
 * @param onSearch Search callback for the bank list.
 * @param onBranchSearch Search callback for the branch list.
 *
 * @see BankSearchSheet
 * @see BranchSelectionDialog
 * @see DepositModeScreen
 * @see BranchSearchScreenContent
 */
@Composable
fun CashInDepositScreen(
    viewModel: CashInDepositViewModel,
    onBankSelect: (SpinnerTypeCashIn) -> Unit = NoOpSpinnerSelect,
    onClose: () -> Unit,
    onSelect: (Any) -> Unit,
    onSearch: (String) -> Unit,
    onBranchSearch: (String) -> Unit
) {
    // A new spinner type recomposes and swaps the whole screen shown below.
    val spinnerType = viewModel.spinnerType.collectAsState().value

    when (spinnerType) {
        SpinnerTypeCashIn.BankBranch -> {
            // Until the flow emits, the screen sees a UiModel with isLoading false.
            val branchState = rememberFlowWithLifecycle(viewModel.branchState)
                .collectAsState(UiModel(isLoading = false))
            val searchState = remember { SearchState(12, 0, null, 29) }
            val screenState = branchState.value
            // Keyed on onSelect, so the wrapper is rebuilt only when that callback changes.
            val onItemSelect = remember(onSelect) { { item: Any -> onSelect(item) } }
            BranchSearchScreenContent(
                screenState,
                searchState,
                onClose,
                onItemSelect,
                { query: String ->
                    val model = viewModel
                    // A non-empty query filters accountList; an empty query restores the full list
                    // without filtering.
                    if (query.length > 0) {
                        // Case-insensitive match of the query against the bank names.
                        val filtered = model.accountList?.filter {
                            // Locale.ROOT keeps casing the same on every device locale, so "I"
                            // lowercases to "i" even under Turkish; query "sbi" matches bankName
                            // "SBI Bank".
                            it.bankName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                        }
                        // Status is SUCCESS even with no matches; a null accountList gives null
                        // data and "No records found".
                        model.branchState.value = UiModel(
                            status = Status.SUCCESS,
                            isLoading = false,
                            message = if (filtered.isNullOrEmpty()) "No records found" else null,
                            data = filtered
                        )
                    } else {
                        // Clearing the query shows every account again, or the empty-list message
                        // if there are none.
                        val accounts = model.accountList
                        model.branchState.value = UiModel(
                            status = Status.SUCCESS,
                            isLoading = false,
                            message = if (accounts.isNullOrEmpty()) "No records found" else null,
                            data = accounts
                        )
                    }
                }
            )
        }

        SpinnerTypeCashIn.AccountType -> {
            val accountState = rememberFlowWithLifecycle(viewModel.accountState)
                .collectAsState(UiModel(isLoading = false)).value
            DepositModeScreen(onClose, onSelect, accountState)
        }

        SpinnerTypeCashIn.Banks -> {
            val lazyBankList = viewModel.bankFlow.collectAsLazyPagingItems()
            // Remembered on onSearch so the bank sheet gets a new lambda only when the callback
            // changes.
            val onBankSearch = remember(onSearch) { { query: String -> onSearch(query) } }
            BankSearchSheet(lazyBankList, onClose, onSelect, onBankSearch)
        }

        SpinnerTypeCashIn.Branches -> {
            val lazyBranchList = viewModel.branchFlow.collectAsLazyPagingItems()
            // Same pattern as the bank search, keyed on onBranchSearch.
            val onSearchBranch = remember(onBranchSearch) { { search: String -> onBranchSearch(search) } }
            BranchSelectionDialog(lazyBranchList, onClose, onSelect, onSearchBranch)
        }

        else -> {
            // No known spinner type: show the loader.
            ScrollableItemList { ProgressLoader() }
        }
    }
}
