/*
 * Shared callback whose invocation does nothing, for callers requiring one.
 */
package taltazo.personal.ui

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
