/*
 * Wraps a click action so it can be remembered and invoked unchanged.
 */
package app.aeps.biometric

class ButtonClickLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
