/*
 * Handles the approval tab's filter action. When the form field validates, it launches a filter
 * update on the view model's coroutine scope using the search state and the status selection text.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.RegexField as InputFieldState
import kotlinx.coroutines.launch

class ApprovalClickAction(
    private val formValidity: InputFieldState,
    private val viewModel: RequestCreditViewModel,
    private val statusSelection: InputFieldState,
    private val searchState: MutableState<String>,
    private val onSubmitted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (formValidity.isValid()) {
            viewModel.viewModelScope.launch { ApprovalFilterSuspend(viewModel, searchState.value, statusSelection.text) }
        }
        // This runs whether or not validation passed, and it may run before the launched coroutine
        // has finished.
        onSubmitted()
    }
}
