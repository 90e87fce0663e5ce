package taltazo.personal.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEffectFour(
    private val scope: CoroutineScope,
    private val screenState: m0.g0_2
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Checked inside the coroutine, so it uses the state when it actually runs.
            if (screenState.b.n()) {
                screenState.b.m()
            } else {
                screenState.b.l()
            }
        }
    }
}
