/*
 * Click callable for a dialog that closes the dialog through shared Compose state and then clears
 * the session in a coroutine.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.renreren.mahaepay_aeps.ui.profile.ProfileViewModel
import androidx.compose.runtime.MutableState

/**
 * Sets the visibility state to false and then launches
 * [ProfileViewModel.clearSession] in [scope].
 */
internal class DismissAndFetchClick(
    private val visibleState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val viewModel: com.renreren.mahaepay_aeps.ui.profile.ProfileViewModel
) : () -> kotlin.Unit {
    override fun invoke() {
        visibleState.value = false
        // Fire-and-forget: invoke returns before clearSession finishes.
        scope.launch {
            viewModel.clearSession()
        }
    }
}
