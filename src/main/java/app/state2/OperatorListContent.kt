/*
 * Draws the operator list only once the billers state holds data, and draws nothing while data is
 * null. Selections pass straight through to onSelect.
 */
package app.state2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.BillerDetails
import com.renreren.shared.result.UiModel

@Composable
fun OperatorListContent(
    billersState: State<UiModel<List<BillerDetails>>>,
    viewModel: MobileCircleOperatorViewModel,
    onSelect: (NavigationEvent) -> Unit,
) {
    billersState.value.data?.let { operators ->
        showOperatorList(operators, viewModel) { onSelect(it) }
    }
}
