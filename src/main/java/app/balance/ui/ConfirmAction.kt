/*
 * A no-argument handler that first hides the visibility flag and then, in the given coroutine
 * scope, calls FetchBalanceCoroutine, which clears the view model's session.
 */
package app.balance.ui

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmAction(
    private val visible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        visible.value = false
        // The launch runs after the flag is cleared, so closing never waits on this work.
        scope.launch {
            FetchBalanceCoroutine(
                viewModel
            )
        }
    }
}
