/*
 * Wraps a lambda as a Function0 object; invoking it runs the lambda.
 */
package app.bbps2

class SecondaryActionRunner(private val action: () -> Unit) :
    kotlin.jvm.functions.Function0<Unit> {
    override operator fun invoke() = action()
}
