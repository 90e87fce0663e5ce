/*
 * Adds one list item per biller to a LazyListScope. Each item is drawn by showOperatorItem, and a
 * selection is forwarded as NavigationEvent.Next with the chosen item's data.
 */
package app.state2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.BillerDetails

class OperatorLazyColumn(
    private val items: List<BillerDetails>,
    private val viewModel: MobileCircleOperatorViewModel,
    private val onSelect: (NavigationEvent.Next) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.items(items) { operator ->

            showOperatorItem(operator, viewModel) {
                onSelect(NavigationEvent.Next(it.data))
            }
        }
    }
}
