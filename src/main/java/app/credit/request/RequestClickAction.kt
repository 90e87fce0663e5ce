/*
 * Handles the request tab's filter action. When the form field validates, it launches the request
 * list filter update on the view model's scope with the search state and the status selection
 * text.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.RegexField as InputFieldState
import kotlinx.coroutines.launch

class RequestClickAction(
    private val formValidity: InputFieldState,
    private val viewModel: RequestCreditViewModel,
    private val statusSelection: InputFieldState,
    private val searchState: MutableState<String>,
    private val onSubmitted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (formValidity.isValid()) {
            viewModel.viewModelScope.launch { RequestFilterSuspend(viewModel, searchState.value, statusSelection.text) }
        }
        // This is called even when validation fails, and it may run before the launched update has
        // finished.
        onSubmitted()
    }
}
