/*
 * Takes a coordinate pair and asks the model for its postal code on the IO dispatcher inside the
 * model's viewModelScope, passing first then second, so the work is cancelled when the view model
 * is cleared.
 */
package app.store

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationChangedHandler(
    private val model: StoreInfoViewModel,
) : (Pair<Double, Double>) -> Unit {

    override fun invoke(coordinates: Pair<Double, Double>) {
        model.viewModelScope.launch(Dispatchers.IO) {
            model.getPostalCode(
                coordinates.first,
                coordinates.second
            )
        }
    }
}
