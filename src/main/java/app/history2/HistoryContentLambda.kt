/*
 * Composable content lambda that calls HistoryScaffold again with the view model and callbacks
 * captured when it was built.
 */
package app.history2

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel

class HistoryContentLambda(
    viewModel: QuaritecHistoryViewModel,
    onDateSelect: () -> Unit,
    onApply: () -> Unit,
    changed: Int
) : Function2<Composer, Int, Unit> {
    val viewModel = viewModel
    val onDateSelect = onDateSelect
    val onApply = onApply
    val changed = changed

    /**
     * The incoming Int is dropped and the stored changed value is passed with its lowest bit set,
     * so changed 0x8 becomes 0x9 and 0x9 stays 0x9.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Re-run the scaffold with the stored flags, forcing recomposition
        HistoryScaffold(viewModel, onDateSelect, onApply, composer, changed or 0x1)
    }
}
