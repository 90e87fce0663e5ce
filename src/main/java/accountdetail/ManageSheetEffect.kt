package accountdetail

import androidx.compose.material.ModalBottomSheetState

// Shows or hides the sheet as requested; without a request it toggles the sheet.
internal suspend fun handleSheetState(
    sheetValue: Boolean?,
    bankDetailNavSheetState: ModalBottomSheetState
) {
    // A null sheetValue falls through to the toggle branches, chosen by the current n() result.
    if (sheetValue == true) {
        bankDetailNavSheetState.show()
    } else if (sheetValue == false) {
        bankDetailNavSheetState.hide()
    } else if (bankDetailNavSheetState.isVisible) {
        bankDetailNavSheetState.hide()
    } else {
        bankDetailNavSheetState.show()
    }
}
