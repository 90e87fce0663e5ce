/*
 * Callback that does nothing, for places that require a Function0.
 */
package app.gold.compose

class EmptyAction : Function0<Unit> {
    override fun invoke() {

    }
}
