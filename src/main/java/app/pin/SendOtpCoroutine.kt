package app.pin

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState

// Shows the message half of the pair on the given host
class SendOtpCoroutine(
    private val messageHost: SnackbarHostState,
    private val result: Pair<Boolean, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only the pair's second element is used; the Boolean is not read.
        messageHost.showSnackbar(result.second)
    }
}
