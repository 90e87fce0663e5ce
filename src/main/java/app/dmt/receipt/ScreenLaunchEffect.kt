package app.dmt.receipt

/**
 * Delegates to launcher.o() and adds nothing; it can be called only from a coroutine.
 */
suspend fun ScreenLaunchEffect(launcher: m0.e4) {
    launcher.o()
}
