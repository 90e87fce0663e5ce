package app.store2

import com.renreren.shared.result.UiModel
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

/** Turns off the success flag, awaits the sheet state's suspend call, then reports the location and clears the text. */
internal suspend fun SelectLocationCoroutine(
    isLoading: UiModel<*>,
    sheetState: BottomSheetScaffoldState,
    onLocationSelected: (Pair<Double, Double>) -> Unit,
    lat: Double,
    lng: Double,
    mutableDetails: MutableState<String>,
) {
            // The success flag goes off before suspending, so it stays off while the sheet call is
            // awaited.
            isLoading.isSuccessEnabled = false
            sheetState.bottomSheetState.collapse()
            // Reached only after the awaited call returns; if it throws, no location is reported
            // and the text stays.
            onLocationSelected(Pair(lat, lng))
            mutableDetails.value = ""
}
