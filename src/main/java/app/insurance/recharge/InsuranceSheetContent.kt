/*
 * Draws the insurance recharge form with a provider-picker sheet laid over it, sized to the box
 * height minus the top bar. The sheet's position lives in one swipeable state with user dragging
 * turned off, so it moves only through animateTo calls. Tapping the provider field opens the
 * sheet, and back or the sheet's own click closes it. The offset of that state becomes a progress
 * fraction that drives how the sheet is drawn. Submitting goes through a result launcher, and a
 * successful result carrying an id reaches onSelect as a receipt navigation.
 */
package app.insurance.recharge

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.ui.rememberFlowWithLifecycle
import receipt.TitledSheet
import app.widget.topBarHeight
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class InsuranceSheetContent(private val onSelect: (InsuranceNavigationEvent.ReceiptNavigation) -> Unit,private val viewModel: InsuranceRechargeViewModel,private val uiModel: UiModel<Any>,private val sheetOpenState: MutableState<Boolean>,private val providersModel: UiModel<List<Provider>>) :
    @Composable (BoxWithConstraintsScope) -> kotlin.Unit {
    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        val swipeableState = rememberSwipeableState(SheetState.Closed)
        // Saved across recreation, and set to true only when the provider field is tapped.
        val sheetVisibility = rememberSaveable { mutableStateOf(false) }
        // Saved across recreation and shared by the form and the provider selection handler, so a
        // chosen provider can fill the form.
        val formField = rememberSaveable { FormField() }
        val topBarHeightPx = with(LocalDensity.current) { topBarHeight.toPx() }
        // Example: a maxHeight of 2000 px and a 150 px top bar give a 1850 px sheet, so the open
        // anchor sits at -1850.
        val sheetHeight = boxScope.constraints.maxHeight - topBarHeightPx
        val scope = rememberCoroutineScope()
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(onSelect) { SelectResultHandler(onSelect) }
        )
        val context = LocalContext.current
        // Both lists start empty and stay empty until the view model flows emit.
        val planList = rememberFlowWithLifecycle(viewModel.planListState).collectAsState(emptyList())
        val providerList = rememberFlowWithLifecycle(viewModel.providerListState).collectAsState(emptyList())
        // Back is intercepted only while the sheet is open. It clears the success flag and
        // animates the sheet closed.
        BackHandler(enabled = swipeableState.currentValue == SheetState.Open) {
            uiModel.isSuccessEnabled = false
            scope.launch { swipeableState.animateTo(SheetState.Closed) }
        }
        Box(
            modifier = Modifier.swipeable(
                state = swipeableState,
                anchors = mapOf(0f to SheetState.Closed, -sheetHeight to SheetState.Open),
                orientation = Orientation.Vertical,
                enabled = false,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            )
        ) {
            // Fraction of the sheet that is open, 0 when closed and 1 when fully open
            val offset = swipeableState.offset.value
            // Example: an offset of -925 with a 1850 px sheet gives 0.5. A NaN offset before the
            // anchors settle yields 0, and the clamp keeps any overshoot inside 0 to 1.
            val progress = (if (offset.isNaN()) 0f else -offset / sheetHeight).coerceIn(0f, 1f)
            InputFormContent(
                providerName = formField,
                viewModel = viewModel,
                loading = sheetOpenState,
                inputs = planList.value,
                billingInputs = providerList.value,
                onProviderClick = {
                    sheetVisibility.value = true
                    scope.launch { swipeableState.animateTo(SheetState.Open) }
                },
                onSubmit = SubmitClickHandler(viewModel, context, launcher, planList, providerList)
            )

            TitledSheet(
                progress = progress,
                maxWidth = boxScope.constraints.maxWidth,
                maxHeight = boxScope.constraints.maxHeight,
                title = stringResource(id = R.string.text_select_operator),
                elevation = 0.dp,
                content = {
                    ProviderList(uiModel = providersModel) { provider ->
                        provider?.let(ProviderSelectedHandler(formField, viewModel, scope, swipeableState, sheetVisibility))
                    }
                },
                onClick = {
                    scope.launch { swipeableState.animateTo(SheetState.Closed) }
                }
            )
        }
    }
}
