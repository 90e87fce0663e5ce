/*
 * A no-op callback for places that require a Unit-returning handler where nothing should happen.
 */
package app.taltazo.check

class EmptyUnitLambda {
    fun invoke() {
    }
}
