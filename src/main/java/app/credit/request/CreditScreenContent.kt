/*
 * Renders RequestCreditForm for the shared view model. Its date picker is wired to a
 * ToDatePickerAction built from the context, view model and picker host, and its dropdown to the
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
private fun CreditScreenContent(
    viewModel: RequestCreditViewModel,
    context: Context,
    host: PickerLauncher,
    scope: CoroutineScope,
    sheetState: SwipeableState<SheetState>,
) {
    RequestCreditForm(
        viewModel = viewModel,
        showToPicker = ToDatePickerAction(context, viewModel, host),
        openDropdown = {
            scope.launch { sheetState.animateTo(SheetState.Dropdown) }
        },
    )
}
