/*
 * Stateless singleton no-op callback for places that require a handler.
 */
package app.taltazo.rc

internal object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
