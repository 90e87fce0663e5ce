package app.support

import kotlin.jvm.internal.Lambda

/**
 * Passes each value straight to callback, with no filtering or transformation.
 */
internal class StringCallbackForwarder(private val callback: (String) -> Unit) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        callback.invoke(value)
    }
}
