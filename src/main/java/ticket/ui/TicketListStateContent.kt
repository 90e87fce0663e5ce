/*
 * Chooses one view from the model's flags, checked in order. Success with data shows a clickable
 * list, otherwise loading shows a spinner, otherwise an error shows an empty state.
 */
package ticket.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.ui.ProgressSpinner as LoadingIndicator
import app.ui.showEmptyState
import com.renreren.shared.result.UiModel

/**
 * Renders the list state: the items in a lazy column, a loading indicator or the error view.
 */
class TicketListStateContent(
    private val model: UiModel<List<String>>,
    private val onSelect: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        when {
            model.isSuccessEnabled -> {
                // If the success flag is set but data is null, nothing is rendered.
                val tickets = model.data ?: return
                LazyColumn {
                    items(count = tickets.size) { index ->
                        OptionItem(text = tickets[index], onClick = onSelect)
                    }
                }
            }

            model.loading -> LoadingIndicator()
            // A null error message is shown as an empty string.
            model.isErrorEnabled -> showEmptyState(message = model.error ?: "", action = EmptyAction)
        }
    }
}
