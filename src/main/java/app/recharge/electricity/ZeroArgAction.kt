/*
 * Wraps a no-argument lambda in a class whose invoke runs it.
 */
package app.recharge.electricity

class ZeroArgAction(private val action: () -> Unit) {
    operator fun invoke() = action()
}
