/*
 * Text-change handler that does nothing with its input and returns Unit.
 */
package app.beneficiary

object IgnoreTextC : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
