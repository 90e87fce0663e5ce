/*
 * Turns a serial-number submission into a coroutine launched in the view model's scope. The
 * activation work therefore runs apart from the caller and is cancelled along with the view model.
 */
package app.pos

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel
import kotlinx.coroutines.launch

internal class SerialNoSubmitHandler(private val viewModel: POSActivateViewModel) : (String) -> Unit {
    override fun invoke(serialNo: String) {
        viewModel.viewModelScope.launch {
            ActivatePosDeviceCoroutine(viewModel, serialNo)
        }
    }
}
