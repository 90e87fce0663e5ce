/*
 * Shared singleton callback whose invocation does nothing and returns Unit.
 */
package app.esign

object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
