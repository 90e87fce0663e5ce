package ticket.ui

import kotlin.jvm.internal.Lambda

// Wraps a no-argument callback and forwards the call to it.
class ActionThunk(val action: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Returns the result of action, which is Unit, and does nothing else.
     */
    override fun invoke() = action()
}
