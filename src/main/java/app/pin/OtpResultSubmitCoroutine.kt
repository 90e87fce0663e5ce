/*
 * Suspending task that shows the second value of a result pair as a snackbar message.
 */
package app.pin

import androidx.compose.material.SnackbarHostState

class OtpResultSubmitCoroutine(
    private val otpController: SnackbarHostState,
    private val resultPair: Pair<Boolean, String>,
) {
    suspend fun run() {
        otpController.showSnackbar(resultPair.second)
    }
}
