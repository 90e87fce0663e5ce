/*
 * A callback that does nothing, for places that need a () -> Unit.
 */
package app.history

internal object EmptyAction : () -> Unit {
	override fun invoke() {}
}
