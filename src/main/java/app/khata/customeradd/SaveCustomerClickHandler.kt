/*
 * Handles the save click. It snapshots the current name, mobile, email and image path, then
 * launches SaveCustomerTask in the view model's scope.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.RegexField as ChoiceFieldState
import app.ui.FormField
import app.ui.PhoneFieldState
import kotlinx.coroutines.launch

internal class SaveCustomerClickHandler(
    private val viewModel: AddKhataCustomerViewModel,
    private val nameInput: MutableState<FormField>,
    private val mobileInput: PhoneFieldState,
    private val emailInput: ChoiceFieldState,
    private val photoState: MutableState<Bitmap?>,
    private val pathState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // The values are read once, at click time. Edits made after the click do not reach the
        // running task.
        val name = nameInput.value.text
        val mobile = mobileInput.text
        val email = emailInput.text
        val bitmap = photoState.value
        val path = pathState.value
        // The photo bitmap is read but only the stored path is handed to the save task
        viewModel.viewModelScope.launch(block = SaveCustomerTask(viewModel, path, name, mobile, email, null, null))
    }
}
