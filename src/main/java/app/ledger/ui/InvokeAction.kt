/*
 * Wraps a no-argument action so that each invoke calls it once.
 */
package app.ledger.ui

import kotlin.jvm.internal.Lambda

class InvokeAction(private val action: () -> Unit): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action()
    }
}
