/*
 * Handles a city pick by hiding the bottom sheet, putting the city name into shopAddressField,
 * storing the city id in cityQuery and clearing the filtered lists.
 */
package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.model.Cities
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class CitySelectionHandler(
    private val viewModel: UserInfoViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Cities) -> Unit {
    override fun invoke(city: Cities) {
        setSheetVisible(scope, sheetState, false)
        viewModel.apply {
            shopAddressField.setText(city.name)
            // cityQuery stores the id as a string, not the displayed name.
            cityQuery = city.id.toString()
            resetFilteredLists()
        }
    }
}
