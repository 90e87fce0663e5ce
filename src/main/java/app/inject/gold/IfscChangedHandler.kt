/*
 * On each text change, launches a coroutine in the view model's scope that runs validateUpi on the
 * new text, so invoke returns without waiting.
 */
package app.inject.gold

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import kotlinx.coroutines.launch

internal class IfscChangedHandler(
    private val viewModel: GoldRegisterAddBankViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.viewModelScope.launch {
            validateUpi(
                viewModel = viewModel,
                upiAddress = it,
            )
        }
    }
}
