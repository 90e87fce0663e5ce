/*
 * Wraps onProceed as a zero-argument function that simply calls it each time.
 */
package app.insurance.recharge

import kotlin.jvm.internal.Lambda

internal class ProceedClickHandler(
    private val onProceed: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onProceed()
    }
}
