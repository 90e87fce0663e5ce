/*
 * Lazy-list item lambda that renders PaymentSummary for the order's UiModel. It receives the
 * LazyItemScope but does not use it.
 */
package app.quaritec.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.UiModel

class OrderStatusContent(
    private val orderModel: UiModel<ValidateShoppingOrder>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        PaymentSummary(orderModel)
    }
}
