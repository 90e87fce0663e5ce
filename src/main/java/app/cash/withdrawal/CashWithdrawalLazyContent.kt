/*
 * Builds a lazy list from two items, taking every value it needs through its constructor. The
 * first item gets the UI state, search query, event callback and page index. The second item gets
 * the remaining fields along with the same page index and event callback. It stores no state of
 * its own and passes each value on unchanged, so their order must match the two content functions'
 * parameter lists.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes
import com.renreren.shared.result.UiModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.ui.FormField
import app.ui.NumberInputField

class CashWithdrawalLazyContent(
    private val uiState: UiModel<Any>,
    private val searchQuery: MutableState<String>,
    private val onEvent: (CashWithdrawalEvent) -> Unit,
    private val pageIndex: Int,
    private val pageInputState: FormField,
    private val onRetry: () -> Unit,
    private val listIndex: Int,
    private val listState: FormField,
    private val lazyListState: LazyListState,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: CashWithdrawalLimitViewModel,
    private val onClose: () -> Unit,
    private val amountText: MutableState<String>,
    private val isExpanded: State<Boolean>,
    private val onAccountSelected: (CWAccountDetailsRes, Int) -> Unit,
    private val selectedText: MutableState<String>,
    private val formatter: NumberInputField,
    private val title: String,
    private val dropDownState: State<Int>
) : (LazyListScope) -> Unit {
    /**
     * Always adds exactly two items in this order, whatever uiState holds.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // The arguments are positional, so reordering the constructor parameters or the
            // callee's parameters silently changes which value lands where.
            WithdrawalLimitTopContent(
                uiState,
                searchQuery,
                onEvent,
                pageIndex
            )
        }
        scope.item {
            WithdrawalLimitItemContent(
                pageInputState,
                onRetry,
                listIndex,
                listState,
                lazyListState,
                isLoading,
                viewModel,
                onClose,
                pageIndex,
                amountText,
                onEvent,
                isExpanded,
                onAccountSelected,
                selectedText,
                formatter,
                title,
                dropDownState
            )
        }
    }
}
