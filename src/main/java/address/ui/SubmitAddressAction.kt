/*
 * Click handler that runs the view model's suspend submit in its viewModelScope, so the click
 * returns immediately.
 */
package address.ui

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import kotlinx.coroutines.launch

class SubmitAddressAction(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.submit()
        }
    }
}
