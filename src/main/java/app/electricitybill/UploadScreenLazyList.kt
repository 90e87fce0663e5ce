/*
 * Adapts the view model and the collected UI state into a LazyColumn content function. That
 * function adds one item rendering UploadContent, which reads the state's current value each time
 * the item composes.
 */
package app.electricitybill

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity.ElectricityBillUploadViewModel
import com.renreren.shared.result.UiModel

class UploadScreenLazyList(
    private val viewModel: ElectricityBillUploadViewModel,
    private val uiState: State<UiModel<Any?>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            UploadContent(
                uiState = uiState.value,
                model = viewModel
            )
        }
    }
}
