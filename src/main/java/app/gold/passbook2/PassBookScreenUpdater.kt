/*
 * Re-invokes PassBookContent with the stored model and callbacks. The changed argument given to
 * invoke is ignored in favour of the stored flags.
 */
package app.gold.passbook2

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload

internal class PassBookScreenUpdater(
    private val model: GoldPassBookViewModel,
    private val onFilter: (Pair<String, String>) -> Unit,
    private val onOrder: (OrderDetailsPayload) -> Unit,
    private val changedFlags: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, changed: Int?) {
        PassBookContent(
            model,
            onFilter,
            onOrder,
            composer,
            changedFlags or 0x1
        )
    }
}
