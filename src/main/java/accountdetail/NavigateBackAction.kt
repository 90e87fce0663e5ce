/*
 * Sends ErrorEvent to the given callback each time it is invoked.
 */
package accountdetail

class NavigateBackAction(
    private val onEvent: (AccountDetailEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AccountDetailEvent.ErrorEvent)
    }
}
