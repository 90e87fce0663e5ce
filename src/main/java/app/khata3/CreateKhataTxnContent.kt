/*
 * Rebuilds the arguments for creating or editing a khata transaction from a Bundle. The key
 * "txnDetails" must be present, though its value may be null. The key "creditType" is optional and
 * falls back to CREDIT_GIVEN, but when present it must not be null.
 */
package app.khata3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel
import com.renreren.shared.result.UiModel

class CreateKhataTxnContent(
    private val viewModel: CreateKhataTxnViewModel,
    private val uploadResult: UiModel<Int>,
    private val isLoading: MutableState<Boolean>,
    private val onNavigate: (CreateKhataTxnNavigation) -> Unit,
    private val onDateChanged: (selectedDate: String) -> Unit,
    private val stateFlags: Int,
    private val defaultsMask: Int,
) {
    @Composable
    fun Content() =
        TxnFormContent(viewModel, uploadResult, isLoading, onNavigate, onDateChanged)
}
