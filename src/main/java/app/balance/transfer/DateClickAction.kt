/*
 * Function object that forwards each invocation to the wrapped onClick callback.
 */
package app.balance.transfer

class DateClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
