package app.balance.transfer

/**
 * Adapts a (Unit) -> Unit handler to a no-argument callback by passing Unit.
 */
class UnitCallbackInvoker(
    private val onClick: (Unit) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick(Unit)
    }
}
