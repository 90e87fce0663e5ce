/*
 * Shows or hides a bottom sheet: true shows it, false hides it, and null toggles it based on its
 * current visibility.
 */
package app.lead.userinfo

import androidx.compose.material.ModalBottomSheetState

suspend fun manageSheetEffect(
    action: Boolean?,
    sheetState: ModalBottomSheetState,
) {
    if (action == true) sheetState.show() else if (action == false) sheetState.hide()
    else if (sheetState.isVisible) sheetState.hide() else sheetState.show()
}
