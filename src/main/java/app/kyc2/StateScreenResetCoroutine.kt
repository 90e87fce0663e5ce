/*
 * Resets the state-and-city picker: it collapses the sheet, clears the search text and state
 * filter, and when the data is a PersonalInfoResponse it blanks pinCode on that object in place
 * and reloads cities with an empty query.
 */
package app.kyc2

import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.model.PersonalInfoResponse
import com.renreren.shared.result.UiModel
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun StateScreenResetCoroutine(
    pageState: BottomSheetScaffoldState,
    textField: MutableState<String>,
    stateCityViewModel: StateCityViewModel,
    uiModel: UiModel<Any>,
    viewModel: PersonalInfoViewModel
) {
    pageState.bottomSheetState.collapse()
    textField.value = ""
    stateCityViewModel.filterStates("")
    // Null data or data of any other type skips the pin code and city reset.
    val personalInfoResponse = uiModel.data as? PersonalInfoResponse
    if (personalInfoResponse != null) {
        // If personalDetails is null the pin code is left alone, but cities are still reloaded.
        personalInfoResponse.personalDetails?.pinCode = ""
        viewModel.khataUseCase.loadCities("")
    }
}
