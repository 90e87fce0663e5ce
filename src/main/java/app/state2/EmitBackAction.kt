/*
 * Callable that reports going back by sending PhoneDthNavigation.Idle to onBack.
 */
package app.state2

class EmitBackAction(private val onBack: (PhoneDthNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        onBack(PhoneDthNavigation.Idle)
    }
}
