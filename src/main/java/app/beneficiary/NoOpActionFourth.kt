/*
 * No-argument callback that returns immediately and touches no state.
 */
package app.beneficiary

object NoOpActionFourth : () -> Unit {
    override fun invoke() = Unit
}
