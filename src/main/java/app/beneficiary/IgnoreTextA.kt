/*
 * Text-change handler that discards every value; it fills a required callback slot.
 */
package app.beneficiary

object IgnoreTextA : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
