package app.store

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import androidx.compose.material.BottomSheetScaffoldState

/**
 * Resets the city filter and sets the key to "city" before sheetState.bottomSheetState.expand() runs.
 */
suspend fun resetCityCoroutine(
    viewModel: StoreInfoViewModel,
    cityState: MutableState<String>,
    sheetState: BottomSheetScaffoldState
) {
    viewModel.filterCities("")
    cityState.value = "city"
    sheetState.bottomSheetState.expand()
}
