package app.store

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnSubmitClick(
    private val viewModel: StoreInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // If isInitialized is true the form is submitted; otherwise business info is fetched on
        // the IO dispatcher.
        if (viewModel.isInitialized) {
            viewModel.viewModelScope.launch {


                SubmitStoreInfoRunner(viewModel).run()
            }
        } else {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchBusinessInfo()
            }
        }
    }
}
