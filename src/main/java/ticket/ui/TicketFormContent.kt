/*
 * Renders the list state inside a sheet. On selection, it copies the chosen string into a form
 * field and closes the sheet.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ticket.ui

import androidx.compose.runtime.Composable
import app.ui.FormField
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

/**
 * Shows the shared list and writes the chosen value into the form field before closing the sheet.
 */
class TicketFormContent(
    private val model: UiModel<List<String>>,
    private val form: FormField,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) {

    @Composable
    operator fun invoke() {
        TicketListStateContent(model = model) { selection ->
            form.text = selection
            // The form text is set synchronously first. Closing runs in a coroutine on the main
            // dispatcher because animateTo suspends.
            scope.launch(Dispatchers.Main) { sheetState.animateTo(SheetState.Closed) }
        }()
    }
}
