/*
 * Function object that wraps an order details payload in DetailsNavigation and passes it to
 * onDispatch.
 */
package app.gold.home

import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload

class OrderSelectAdapter(
    private val onDispatch: (GoldNavigation) -> Unit,
) : (OrderDetailsPayload) -> Unit {
    override fun invoke(payload: OrderDetailsPayload) {
        onDispatch(GoldNavigation.DetailsNavigation(payload))
    }
}
