/*
 * Singleton function object that does nothing when invoked, for any place that needs a handler.
 */
package app.credit.request

object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
