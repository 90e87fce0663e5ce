/*
 * Wraps the business-selection screen as a callable composable object. The view model, paged khata
 * items, dialog state, UI model and event callback are passed unchanged to
 * BusinessSelectionContent.
 */
package app.khata2

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.model.Khatadata
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.MutableState as u0_2
import androidx.paging.compose.LazyPagingItems as c_2

class AddKhataScreenLambda(
    private val viewModel: AddKhataViewModel,
    private val khataState: c_2<Khatadata>,
    private val showDialogState: u0_2<Boolean>,
    private val uiModel: UiModel<*>?,
    private val onEvent: (KhataEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Holds no state of its own, so each call renders from the constructor values.
        BusinessSelectionContent(
            viewModel = viewModel,
            khataState = khataState,
            showDialogState = showDialogState,
            uiModel = uiModel,
            onEvent = onEvent
        )
    }
}
