/*
 * Finishes a location pick: clears the success flag, collapses the sheet, reports the chosen point
 * and empties the search text.
 */
package app.store

import androidx.compose.runtime.MutableState
import com.renreren.shared.result.UiModel
import androidx.compose.material.BottomSheetScaffoldState

class BottomSheetLocationUpdate(
    private val state: UiModel<out Any>,
    private val sheetState: BottomSheetScaffoldState,
    private val onLocationSelected: (Pair<Double, Double>) -> Unit,
    private val latitude: Double,
    private val longitude: Double,
    private val searchText: MutableState<String>
) {
    suspend fun run() {
        state.setSuccessEnabled(false)
        // collapse suspends until the sheet settles, so the callback runs only afterwards.
        sheetState.bottomSheetState.collapse()
        onLocationSelected(latitude to longitude)
        searchText.value = ""

    }
}
