package app.ui

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the lifecycle observer from the owner on dispose.
 */
internal class ObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Removal matches by instance, so this must be the observer that was added.
        owner.lifecycle.removeObserver(observer)
    }
}
