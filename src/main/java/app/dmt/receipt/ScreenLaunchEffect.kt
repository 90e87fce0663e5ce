/*
 * Suspends while the given modal bottom sheet animates to shown.
 */
package app.dmt.receipt

suspend fun ScreenLaunchEffect(launcher: androidx.compose.material.ModalBottomSheetState) {
    launcher.show()
}
