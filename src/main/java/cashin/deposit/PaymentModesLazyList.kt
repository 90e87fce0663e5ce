/*
 * Adds one lazy-list row per payment mode in the UI model's data, each drawn by
 * PaymentModeItemContent.
 */
package cashin.deposit

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.PaymentModes
import com.renreren.shared.result.UiModel

/**
 * Renders the lazy column content of payment modes.
 */
class PaymentModesLazyList(
    private val paymentModesState: UiModel<List<PaymentModes>>,
    private val onSelect: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(receiver: LazyListScope) {
        // When data is null, no rows are added. With three modes, rows at index 0 to 2 are added,
        // each with a null content type and no explicit key.
        paymentModesState.data?.let { modes ->
            receiver.items(
                count = modes.size,
                key = null,
                contentType = IndexedItemLookup(NullResultLambda, modes),
            ) { index -> PaymentModeItemContent(modes, onSelect).invoke(this, index) }
        }
    }
}
