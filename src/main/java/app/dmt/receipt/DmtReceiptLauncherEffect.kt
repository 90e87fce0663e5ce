package app.dmt.receipt

/**
 * Delegates to launcher.m() and adds nothing; it can be called only from a coroutine.
 */
suspend fun DmtReceiptLauncherEffect(launcher: m0.e4) {
    launcher.m()
}
