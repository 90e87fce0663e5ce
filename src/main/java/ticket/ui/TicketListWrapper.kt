package ticket.ui

import androidx.compose.runtime.Composable
import com.renreren.shared.result.UiModel

/**
 * Calls the shared list composable with the given model and selection callback.
 */
class TicketListWrapper(
    private val model: UiModel<List<String>>,
    private val onSelect: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Passes onSelect through unchanged; this wrapper holds no state of its own.
        TicketListStateContent(model = model, onSelect = onSelect)()
    }
}
