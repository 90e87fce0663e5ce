/*
 * Resets the pin-code-related state of the personal-info screen. It collapses the bottom sheet and
 * clears the pin code, then calls filterCities with an empty string. When the UiModel holds a
 * PersonalInfoResponse, it blanks that response's pin code and passes "" to thirdInput.l. run
 * suspends until the collapse finishes, so the clearing follows it.
 */
package app.kyc2

import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.model.PersonalInfoResponse
import com.renreren.shared.result.UiModel
import androidx.compose.material.BottomSheetScaffoldState as g0_2
import androidx.compose.runtime.MutableState as u0_2

class PersonalInfoStateEffect(
    private val screenState: g0_2,
    private val pinCodeField: u0_2<String>,
    private val stateCityViewModel: StateCityViewModel,
    private val uiModel: UiModel<out Any>,
    private val personalInfoViewModel: PersonalInfoViewModel
) {
   suspend fun run() {
        screenState.bottomSheetState.collapse()
        pinCodeField.value = ""
        stateCityViewModel.filterCities("")
        // The safe cast skips the last two steps when data is null or of another type.
        val responseModel = uiModel.data as? PersonalInfoResponse
        if (responseModel != null) {
            responseModel.personalDetails?.pinCode = ""
            personalInfoViewModel.thirdInput.l("")
        }
    }
}
