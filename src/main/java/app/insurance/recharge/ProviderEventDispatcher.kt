/*
 * Takes no input and sends BackNavigation to onEvent each time it is invoked.
 */
package app.insurance.recharge

import kotlin.jvm.internal.Lambda

internal class ProviderEventDispatcher(
    private val onEvent: (InsuranceNavigationEvent) -> Unit
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        this.onEvent(InsuranceNavigationEvent.BackNavigation)
    }
}
