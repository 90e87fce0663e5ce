/*
 * Renders the transaction form. It passes the view model, the current UI model, the sheet
 * visibility flag and the event callback to KhataTxnScreen.TxnFormContent, together with a
 * navigation handler that is remembered per onEvent.
 */
package app.khata3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel
import com.renreren.shared.result.UiModel

class TxnScreenContent(
    private val viewModel: CreateKhataTxnViewModel,
    private val sheetVisible: MutableState<Boolean>,
    private val onEvent: (CreateKhataTxnNavigation) -> Unit,
    private val changedFlags: Int,
    private val uiState: State<UiModel<Int>>
) {
    @Composable
    operator fun invoke() {
        // Reading uiState.value here subscribes this composable, so a new UI model recomposes the
        // form.
        val type = uiState.value
        KhataTxnScreen.TxnFormContent(
            viewModel,
            type,
            sheetVisible,
            onEvent,
            remember(onEvent) { NavigationEventHandler(onEvent) }
        )
    }
}
