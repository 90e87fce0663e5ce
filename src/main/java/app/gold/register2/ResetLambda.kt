/*
 * Singleton callback with an empty body, so invoking it changes nothing.
 */
package app.gold.register2

object ResetLambda : () -> Unit {
    override fun invoke() {
    }
}
