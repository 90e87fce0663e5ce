/*
 * Callback that sends the Dismissed effect to the supplied handler when invoked.
 */
package app.gold.register2

internal class DismissEventLambda(private val onEvent: (GoldRegisterEffect) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(GoldRegisterEffect.Dismissed)
    }
}
