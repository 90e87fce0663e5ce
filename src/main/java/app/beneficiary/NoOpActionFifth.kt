/*
 * No-argument callback that does nothing; it fills a click-handler slot.
 */
package app.beneficiary

object NoOpActionFifth : () -> Unit {
    override fun invoke() = Unit
}
