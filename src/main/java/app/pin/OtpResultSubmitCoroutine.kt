package app.pin

import androidx.compose.material.SnackbarHostState as k5_2

class OtpResultSubmitCoroutine(
    private val otpController: k5_2,
    private val resultPair: Pair<Boolean, String>,
) {
    suspend fun run() {
        // Only the string half is used, and the Boolean is ignored.
        otpController.showSnackbar(resultPair.second)
    }
}
