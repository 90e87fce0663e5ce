/*
 * A no-argument callback that always sends TransactionTypeAction.Reset to the given handler.
 */
package app.ledger.ui

import kotlin.jvm.internal.Lambda

class DispatchFilterAction(
    private val onEvent: (TransactionTypeAction) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onEvent(TransactionTypeAction.Reset)
    }
}
