package app.store

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnSubmitClick(
    private val viewModel: StoreInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // If isInitialized is true the form is submitted; otherwise the pincode's place is looked up
        // on the IO dispatcher (the map opens there, and the point picked saves the store).
        if (viewModel.isInitialized) {
            viewModel.viewModelScope.launch {


                SubmitStoreInfoRunner(viewModel).run()
            }
        } else {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.getLocation()
            }
        }
    }
}
