package accountdetail

import m0.e4

// Shows or hides the sheet as requested; without a request it toggles the sheet.
internal suspend fun handleSheetState(
    sheetValue: Boolean?,
    bankDetailNavSheetState: e4
) {
    // A null sheetValue falls through to the toggle branches, chosen by the current n() result.
    if (sheetValue == true) {
        bankDetailNavSheetState.o()
    } else if (sheetValue == false) {
        bankDetailNavSheetState.m()
    } else if (bankDetailNavSheetState.n()) {
        bankDetailNavSheetState.m()
    } else {
        bankDetailNavSheetState.o()
    }
}
