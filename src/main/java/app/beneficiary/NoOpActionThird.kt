/*
 * No-argument callback that ignores every call and changes nothing.
 */
package app.beneficiary

object NoOpActionThird : () -> Unit {
    override fun invoke() = Unit
}
