/*
 * Adapts onAction into a zero-argument function that calls it once per invoke.
 */
package app.insurance.recharge

import kotlin.jvm.internal.Lambda

class ActionCallbackInvoker(
    private val onAction: () -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(
    ) {
        onAction()
    }
}
