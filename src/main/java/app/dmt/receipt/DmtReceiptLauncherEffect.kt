/*
 * Suspends while the given modal bottom sheet animates to hidden.
 */
package app.dmt.receipt

suspend fun DmtReceiptLauncherEffect(launcher: androidx.compose.material.ModalBottomSheetState) {
    launcher.hide()
}
