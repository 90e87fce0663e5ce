/*
 * Submits the business name, choosing between adding and editing from errorCode.
 */
package app.khata2

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitKhataAction(
    private val errorCode: MutableState<Int>,
    private val viewModel: AddKhataViewModel
) : Function1<String, Unit> {
    override fun invoke(businessName: String): Unit {
        // A negative value, such as the -1 set by ResetAndOpenSheetAction, means add; zero or more
        // is the id of the khata to edit.
        if (errorCode.value < 0) {
            viewModel.viewModelScope.launch {
                AddKhataCoroutine(viewModel, businessName).run()
            }
        } else {
            // The id is read before launching, so the edit uses the id from submit time even if
            // errorCode changes before the coroutine runs.
            val currentErrorCode = errorCode.value
            viewModel.viewModelScope.launch {
                EditKhataCoroutine(
                    viewModel = viewModel,
                    businessName = businessName,
                    khataId = currentErrorCode
                ).run()
            }
        }
    }
}
