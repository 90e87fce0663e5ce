/*
 * Reads the current UI model and saving flag out of Compose state and renders
 * AddKhataCustomerContent with them. The action it passes down is an EditStateEventAction built
 * from onAction and sheetState, not onAction itself.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class AddKhataCustomerBody(
    private val viewModel: AddKhataCustomerViewModel,
    private val onAction: (KhataNavEvent) -> Unit,
    private val sheetState: State<Boolean>,
    changedFlags: Int,
    private val uiState: State<UiModel<Any>>,
    private val isSaving: State<Boolean>
) {
    @Composable
    fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Reading .value inside a composable subscribes this call to the state, so any change to
        // either value triggers recomposition with the new snapshot.
        val currentUiState = uiState.value
        val saving = isSaving.value
        // Keyed on onAction and sheetState, so the same action object is reused across
        // recompositions until one of those two changes.
        val onDismiss = remember(onAction, sheetState) { EditStateEventAction(onAction, sheetState) }
        AddKhataCustomerContent(
            viewModel = viewModel,
            uiModel = currentUiState,
            isSaving = saving,
            onAction = onDismiss
        )
    }
}
