package app.gold.home

import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload

class OrderSelectAdapter(
    private val onDispatch: (GoldNavigation) -> Unit,
) : (OrderDetailsPayload) -> Unit {
    /**
     * Wraps the selected payload in DetailsNavigation and passes it to onDispatch.
     */
    override fun invoke(p1: OrderDetailsPayload) {
        onDispatch(GoldNavigation.DetailsNavigation(p1))
    }
}
