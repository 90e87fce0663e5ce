/*
 * Renders RequestCreditSummaryForm for the shared view model. Its date picker is wired to a
 * FromDatePickerAction built from the context, view model and picker host, and its filter to the
 * swipeable sheet.
 */
package app.credit.request

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.PickerLauncher

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CreditTabsContent(
    viewModel: RequestCreditViewModel,
    context: Context,
    host: PickerLauncher,
    scope: CoroutineScope,
    sheetState: SwipeableState<SheetState>,
) {
    RequestCreditSummaryForm(
        viewModel = viewModel,
        showFromPicker = FromDatePickerAction(context, viewModel, host),
        openFilter = {
            scope.launch { sheetState.animateTo(SheetState.Dropdown) }
        },
    )
}
