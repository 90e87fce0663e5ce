/*
 * Fills a LazyListScope with one row per circle, each drawn by showCircleItem; each row's callback
 * argument is rewrapped as PhoneDthNavigation.Next carrying its data before reaching onNext.
 */
package app.state2

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.CircleDetails

class CircleListBuilder(
    private val items: List<CircleDetails>,
    private val viewModel: MobileCircleOperatorViewModel,
    private val onNext: (PhoneDthNavigation.Next) -> Unit
) : (LazyListScope) -> Unit {
    private val noKeyProvider = NoKeyProvider
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = { index -> noKeyProvider(items[index]) },
            itemContent = { index ->
                showCircleItem(items[index], viewModel) { onNext(PhoneDthNavigation.Next(it.data)) }
            }
        )
    }
}
