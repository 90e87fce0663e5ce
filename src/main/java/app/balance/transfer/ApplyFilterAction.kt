/*
 * Function object that forwards each invocation to the wrapped onApply callback.
 */
package app.balance.transfer

class ApplyFilterAction(
    private val onApply: () -> Unit
) : () -> Unit {
    override fun invoke() = onApply()

}
