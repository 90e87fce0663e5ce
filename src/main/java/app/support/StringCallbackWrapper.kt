package app.support

import kotlin.jvm.internal.Lambda

/**
 * Same pass-through as StringCallbackForwarder: each value reaches callback unchanged.
 */
internal class StringCallbackWrapper(private val callback: (String) -> Unit) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        callback.invoke(value)
    }
}
