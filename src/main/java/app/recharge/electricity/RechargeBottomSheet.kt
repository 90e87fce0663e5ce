/*
 * Builds the electricity recharge screen: the form, plus a panel that rises from below as a
 * swipeable sheet opens. Sheet collects three view-model flows as state and keeps two saveable
 * form fields. It hands these same objects to both the form and RechargeScreenContent, so a choice
 * made in the panel reaches the form. Every open and close goes through one shared SwipeableState.
 */
package app.recharge.electricity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.FormField
import app.ui.rememberFlowWithLifecycle
import sheet.BottomSheetLayout
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import app.recharge.electricity.DefaultFormStateFactory as ProviderFieldFactory
import app.recharge.electricity.DropDownSelectHandler
import app.recharge.electricity.ElectricityRechargeContent as RechargeForm
import app.recharge.electricity.RechargeClickHandler as SubmitAction
import app.recharge.electricity.ResetStateSelectionAction
import app.recharge.electricity.SelectProviderAction
import app.recharge.electricity.SheetSpecFactory as SheetThresholds
import app.recharge.electricity.StateSheetDismissAction as SheetBackAction
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import app.widget.topBarHeight
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.recharge.electricity.DropClickType
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class RechargeBottomSheet(
    private val viewModel: ElectricityRechargeViewModel,
    private val uiModel: UiModel<Any>,
    private val visibleState: MutableState<Boolean>
) {

    companion object {
        /** The inputs as they stand now. */
        fun listValueOf(inputs: State<List<DynamicInput>>): List<DynamicInput> = inputs.value
    }

    /**
     * Must be called inside a BoxWithConstraints, because its max height sets both the drag
     * distance and the panel offset. The header close button launches SheetStateHandler, which
     * clears uiModel's success flag before animating the sheet to Closed.
     */
    @Composable
    fun Sheet(boxScope: BoxWithConstraintsScope) {
        val sheetState = rememberSwipeableState(SheetState.Closed)
        // Both fields come from rememberSaveable, so the same instances are kept across
        // recompositions.
        val stateField: FormField = rememberSaveable(init = MutableStateFactory)
        val providerField: FormField = rememberSaveable(init = ProviderFieldFactory)
        val peekHeightPx = with(LocalDensity.current) { topBarHeight.toPx() }
        // Distance between the closed and the open anchor of the sheet
        val sheetHeight = boxScope.constraints.maxHeight - peekHeightPx
        val scope = rememberCoroutineScope()
        // Collection starts from a non-loading UiModel with no data, so the sheet shows no
        // drop-down until the view model emits.
        @Suppress("UNCHECKED_CAST")
        val dropDownState = rememberFlowWithLifecycle(viewModel.dropClickFlow)
            .collectAsState(UiModel<Any>(isLoading = false)) as State<UiModel<UiDropDownHandler>>
        // The form receives only the current values of these lists. SubmitAction and the sheet
        // content receive the State objects themselves, so they can read later emissions.
        val dynamicInputs = rememberFlowWithLifecycle(viewModel.providerListState).collectAsState(emptyList())
        val formValues = rememberFlowWithLifecycle(viewModel.stateListState).collectAsState(emptyList())

        // Back is intercepted only while the sheet rests at Open, compared by enum name.
        BackHandler(
            enabled = sheetState.currentValue.name == SheetState.Open.name,
            onBack = SheetBackAction(uiModel, scope, sheetState)
        )

        // An offset of 0 means closed and an offset of minus sheetHeight means open, so dragging
        // upward opens the sheet.
        val swipeModifier = Modifier.swipeable(
            state = sheetState,
            anchors = mapOf(0f to SheetState.Closed, -sheetHeight to SheetState.Open),
            orientation = Orientation.Vertical,
            thresholds = SheetThresholds
        )

        Box(modifier = swipeModifier) {
            // Gives the fraction of the sheet that is open, clamped to 0..1, and a NaN offset
            // counts as closed. Example: a max height of 2000 px and a top bar of 200 px give a
            // sheetHeight of 1800. An offset of -900 then yields 0.5, and the panel sits 1000 px
            // down.
            val progress = (
                if (sheetState.offset.value.isNaN()) 0f
                else -sheetState.offset.value / sheetHeight
                ).coerceIn(0f, 1f)

            RechargeForm(
                providerField,
                stateField,
                visibleState,
                ResetStateSelectionAction(viewModel, scope, sheetState),
                SelectProviderAction(viewModel, scope, sheetState),
                dynamicInputs.value,
                formValues.value,
                SubmitAction(viewModel, dynamicInputs, formValues),
                DropDownSelectHandler(viewModel)
            )

            // The title follows whichever drop-down type was tapped, and falls back to a generic
            // prompt for any other type.
            val title = when (viewModel.dropClickTypeState.value) {
                DropClickType.PROVIDER -> stringResource(R.string.text_select_provider)
                DropClickType.STATE -> stringResource(R.string.text_select_state)
                else -> stringResource(R.string.text_select)
            }

            // The sheet stands below the screen when closed and rises with the progress.
            Box(Modifier.offset { IntOffset(0, ((1 - progress) * boxScope.constraints.maxHeight).roundToInt()) }) { BottomSheetLayout(
                title = title,
                showDivider = true,
                fullHeight = true,
                onClose = { SheetStateHandler(scope, uiModel, sheetState)(SheetState.Closed) },
                content = {
                    RechargeScreenContent(
                        viewModel,
                        scope,
                        sheetState,
                        dropDownState,
                        providerField,
                        stateField,
                        dynamicInputs
                    ).Content()
                }
            ) }
        }
    }
}
