/*
 * Calls filterCities with an empty string, then offers UiEvent.Loading on the view model's
 * _uiEvent1 through offerSafely.
 */
package app.store2

import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel

class EmitAltInput(private val viewModel: StoreDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.filterCities("")
        viewModel._uiEvent1.offerSafely(StoreDetailsViewModel.UiEvent.Loading)
    }
}
