/*
 * Renders AddKhataCustomerContent from plain values rather than State holders. Unlike
 * AddKhataCustomerBody, it passes onSave through unwrapped as the content's action.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class AddKhataCustomerScreenUpdate(
    private val viewModel: AddKhataCustomerViewModel,
    private val uiState: UiModel<Any>,
    private val isSaving: Boolean,
    private val onSave: () -> Unit,
    private val changedFlags: Int
) {
    @Composable
    fun invoke(
        composer: Composer,
        changed: Int
    ) {
        AddKhataCustomerContent(
            viewModel = viewModel,
            uiModel = uiState,
            isSaving = isSaving,
            onAction = onSave
        )
    }
}
