/*
 * A no-argument callback that sends a Retry event to onEvent on every call.
 */
package app.gold.orderdetails

class OrderDetailsEventHandler(
    private val onEvent: (OrderDetailsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(OrderDetailsEvent.Retry)
    }
}
