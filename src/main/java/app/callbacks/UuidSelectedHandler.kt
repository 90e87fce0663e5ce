/*
 * Stores a selected customer uuid through UpdateUuidPrefsCoroutine, running it in the view model's
 * scope.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import kotlinx.coroutines.launch

/**
 * Callback wrapper: UUID selected
 * Extracted from KhataDashboardViewModel
 */
class UuidSelectedHandler(
    private val viewModel: KhataDashboardViewModel
) : (String) -> Unit {
    override fun invoke(uuid: String) {
        // invoke returns at once; each call starts its own coroutine, which is cancelled with
        // viewModelScope when the view model is cleared.
        viewModel.viewModelScope.launch {
            UpdateUuidPrefsCoroutine(viewModel, uuid).run()
        }
    }
}
