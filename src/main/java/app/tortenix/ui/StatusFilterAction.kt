/*
 * Applies the chosen status filter once the date field is valid, publishes the active filters,
 * then calls onSubmit; otherwise it shows the field's error.
 */
package app.tortenix.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import kotlinx.coroutines.launch

/** Action that filters records based on selected status. */
internal class StatusFilterAction(
    private val formState: FormField,
    private val viewModel: CashWithdrawalLimitHistoryViewModel,
    private val statusState: MutableState<String>,
    private val onSubmit: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (formState.isValid()) {
            // Empty selection means "ALL"; "success" becomes "SUCCESS" below.
            val status = statusState.value.ifEmpty { "ALL" }
            viewModel.filter = status.uppercase()
            // Runs asynchronously, so the lines below execute before filtering finishes.
            viewModel.viewModelScope.launch { viewModel.applyFilter() }
            val filterList = mutableListOf<String>()
            // The date label comes first and the status second, for example [label, "ALL"]; a null
            // label leaves just the status.
            viewModel.dateRangeLabel.value?.let { filterList.add(it) }
            filterList.add(viewModel.filter)
            viewModel.filterState.value = filterList
            onSubmit()
        } else {
            formState.showError.value = true
        }
    }
}
