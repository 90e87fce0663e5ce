/*
 * Text-change handler that ignores each value passed to it and keeps no state.
 */
package app.beneficiary

object IgnoreTextB : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
