/*
 * Closes the dialog, then starts deleteTransaction in the view model's scope. The launch returns
 * at once, so the dialog is hidden before the delete finishes.
 */
package app.khata.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.khata.customer.profile.CustomerProfileViewModel
import kotlinx.coroutines.launch

class DismissDialogAction(
    private val showDialog: MutableState<Boolean>,
    private val viewModel: CustomerProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        viewModel.viewModelScope.launch { viewModel.deleteTransaction() }
    }
}
