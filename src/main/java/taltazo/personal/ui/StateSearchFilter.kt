/*
 * Filters the view model's states by a search string and publishes the resulting list to uiState.
 */
package taltazo.personal.ui

import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import java.util.Locale

class StateSearchFilter(
    private val viewModel: PersonalInformationViewModel
) : (String) -> Unit {
    override fun invoke(search: String) {
        // An empty search publishes the full list in its original order. Any other search keeps
        // names containing it, ignoring case, and sorts them with StateNameComparator.
        val list = if (search.isEmpty()) {
            viewModel.items
        } else {
            val searchText = search.lowercase(Locale.ROOT)
            viewModel.items.filter { state ->
                state.stateName.lowercase(Locale.ROOT).contains(searchText)
            }.sortedWith(StateNameComparator())
        }
        viewModel.uiState.value = list
    }
}
