/*
 * Composable content for the date range sheet. Unless Compose can skip it, it works out a
 * six-month window ending now and renders HistoryScaffold with two actions: one opens the range
 * picker and one launches the sheet close animation. The view model, context, activity, scope and
 * sheet state are captured once and reused on every composition.
 */
package app.history2

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

@OptIn(ExperimentalMaterialApi::class)
class HistoryDateRangeContent(
    viewModel: QuaritecHistoryViewModel,
    context: Context,
    datePickerState: androidx.appcompat.app.AppCompatActivity,
    coroutineScope: CoroutineScope,
    sheetState: SwipeableState<SheetState>
) : Function2<Composer, Int, Unit> {

    val viewModel = viewModel
    val context = context

    val datePickerState = datePickerState

    val coroutineScope = coroutineScope

    val sheetState = sheetState

    /**
     * The content is skipped only when the flags masked with 0xB equal 0x2 and the composer is
     * skipping. For example, flags 0x2 and 0x6 both mask to 0x2, while 0x3 masks to 0x3 and always
     * recomposes.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when the inputs did not change since the last composition
        if (flags and 0xB == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new Calendar is read on each recomposition, so the window moves forward with the
            // clock.
            val calendar: Calendar = Calendar.getInstance()
            val endMillis: Long = calendar.getTimeInMillis()
            // Calendar.add rolls the year back when needed, so a time in March gives one in
            // September of the year before.
            calendar.add(Calendar.MONTH, -6)
            val startMillis: Long = calendar.getTimeInMillis()
            HistoryScaffold(
                viewModel = viewModel, OpenDateRangePicker(
                    context,
                    viewModel,
                    datePickerState,
                    endMillis,
                    startMillis
                ),
                LaunchConfirmSheetHideAction(
                    coroutineScope, sheetState
                ), composer, 0x8
            )
        }
    }
}
