/*
 * No-argument callback that does nothing each time it is invoked.
 */
package app.beneficiary

object NoOpActionSecond : () -> Unit {
    override fun invoke() = Unit
}
