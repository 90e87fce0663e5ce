/*
 * A shared callback that takes no arguments and does nothing; it is the default click handler.
 */
package app.store2

object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
