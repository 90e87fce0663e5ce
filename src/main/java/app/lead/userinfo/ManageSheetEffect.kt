package app.lead.userinfo

import m0.e4

suspend fun manageSheetEffect(
    action: Boolean?,
    sheetState: e4,
) {
    // A null action toggles: m() when n() holds, otherwise o().
    if (action == true) sheetState.o() else if (action == false) sheetState.m()
    else if (sheetState.n()) sheetState.m() else sheetState.o()
}
