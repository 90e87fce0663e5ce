/*
 * Hides the dialog right away, then clears the view model's session in a coroutine started on the
 * given scope.
 */
package app.more.theme

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.more.MoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissAndLoadAction(
    private val state: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val viewModel: MoreViewModel
) : () -> Unit {

    override fun invoke() {
        state.value = false
        // launch returns at once, so the dialog is hidden before clearSession runs.
        scope.launch {
            MoreViewModelLoader(viewModel).invoke()
        }
    }

}
