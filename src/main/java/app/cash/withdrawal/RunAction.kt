/*
 * A zero-argument callback that just runs the wrapped action.
 */
package app.cash.withdrawal

import kotlin.jvm.internal.Lambda

class RunAction(@JvmField val action: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
