/*
 * No-argument callback whose invoke has no effect and returns Unit.
 */
package app.beneficiary

object NoOpActionFirst : () -> Unit {
    override fun invoke() = Unit
}
