/*
 * Adapts a (Unit) -> Unit callback into a no-argument function by passing Unit.
 */
package app.dornenex

internal class UnitCallbackLambda(
    private val callback: (Unit) -> Unit
) : () -> Unit {

    override fun invoke() {
        callback(Unit)
    }
}
