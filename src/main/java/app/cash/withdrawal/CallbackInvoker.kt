/*
 * Wraps a no-argument action so that each call to invoke runs that action once.
 */
package app.cash.withdrawal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CallbackInvoker(
    private val action: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
