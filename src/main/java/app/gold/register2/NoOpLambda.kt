/*
 * Shared callback whose body is empty, for slots that require some handler.
 */
package app.gold.register2

object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
