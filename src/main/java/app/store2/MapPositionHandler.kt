/*
 * Takes a picked latitude/longitude pair and runs PostalCodeLookup for it off the main thread, on
 * the IO dispatcher.
 */
package app.store2

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs [PostalCodeLookup] for the picked coordinates in the view model's scope. */
internal class MapPositionHandler(
    private val viewModel: StoreDetailsViewModel,
) : Function1<Pair<Double, Double>, Unit> {
    override fun invoke(position: Pair<Double, Double>) {
        val lat = position.first.toDouble()
        val lng = position.second.toDouble()
        // Using viewModelScope cancels the lookup if the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PostalCodeLookup(viewModel, lat, lng)()
        }
    }
}
