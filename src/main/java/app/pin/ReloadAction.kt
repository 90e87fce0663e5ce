/*
 * A no-argument callback that asks the given host to reload.
 */
package app.pin

import app.lifecycle.LifecycleObserverHost

class ReloadAction(
    private val viewModel: LifecycleObserverHost,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.reload()
    }
}
