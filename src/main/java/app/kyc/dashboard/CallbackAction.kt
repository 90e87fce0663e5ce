/*
 * Wraps a plain callback so that a tap simply runs it.
 */
package app.kyc.dashboard

class CallbackAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
