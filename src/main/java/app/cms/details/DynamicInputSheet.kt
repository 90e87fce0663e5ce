/*
 * Draws a bottom sheet that holds the dynamic input form and, when a dropdown handler is present,
 * a titled dropdown panel over it. The instance keeps its state and callbacks from construction.
 * It is called as a composable with the surrounding BoxWithConstraints scope, whose maximum size
 * sets how far the sheet travels. A SwipeableState with two anchors turns the sheet offset into a
 * progress fraction for the dropdown panel. Dragging is disabled, so the back press and the
 * panel's close action both go through SheetStateChangeHandler with the same scope and state.
 */
package app.cms.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.cms.CMSMerchantDetails
import com.renreren.shared.result.UiModel

/**
 * Content of the dynamic input bottom sheet, laid out inside a BoxWithConstraints.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class DynamicInputSheet(
    val sheetState: SwipeableState<SheetState>,
    val dataModel: UiModel<Any>,
    val inputsModel: UiModel<List<DynamicInput>>,
    val isSubmitting: MutableState<Boolean>,
    val onInputChanged: (DynamicInput) -> Unit,
    val onInputsSubmitted: (List<DynamicInput>) -> Unit,
    val dropDownState: State<UiDropDownHandler?>,
) {
    @Composable
    operator fun invoke(
        BoxWithConstraints: BoxWithConstraintsScope
    ) {
        // The app bar height is converted from dp to pixels because the constraint it is
        // subtracted from is in pixels.
        val offsetHeight = with(LocalDensity.current) { BottomSheetContent.AppBarHeight.toPx() }
        // Example: a max height of 2000px with a 150px app bar gives 1850px, which is both the
        // open anchor distance and the divisor for progress.
        val contentHeight = BoxWithConstraints.constraints.maxHeight - offsetHeight

        val coroutineScope = rememberCoroutineScope()

        // Back presses are intercepted only while the sheet's current state is Open; otherwise
        // back goes to the default handling.
        val sheetNeedsToBeOpen = sheetState.currentValue == SheetState.Open

        BackHandler(enabled = sheetNeedsToBeOpen) {
            SheetStateChangeHandler(coroutineScope, sheetState)
        }

        // Open sits at a negative offset, so opening moves the sheet up by contentHeight from
        // Closed at 0.
        val anchors = mapOf(0f to SheetState.Closed, -contentHeight to SheetState.Open)

        // With enabled = false, user drags are ignored, but the anchors are still supplied so the
        // state knows its two positions.
        Box(
            modifier = Modifier.swipeable(
                state = sheetState,
                anchors = anchors,
                orientation = Orientation.Vertical,
                enabled = false,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
        ) {
            val offset = sheetState.offset.value
            // Offset is NaN before the anchors are applied, which gives 0. Otherwise, an offset of
            // -925 with contentHeight 1850 gives 0.5, and the clamp keeps the value within 0..1.
            val progress = (if (offset.isNaN()) 0f else -offset / contentHeight)
                .coerceIn(0f, 1f)

            // The form appears only when the data is CMSMerchantDetails, so null data or any other
            // type shows no form.
            if (dataModel.data is CMSMerchantDetails) {
                DynamicInputField(
                    dataModel,
                    inputsModel,
                    isSubmitting,
                    onInputChanged,
                    onInputsSubmitted
                )
            }

            // Render the dropdown content when a dropdown handler is available
            val actualDropDownHandler = dropDownState.value
            // The panel is drawn after the form inside the same Box, so it is layered above the
            // form.
            if (actualDropDownHandler != null) {
                BottomSheetContent.TitledSheet(
                    progress = progress,
                    sheetWidth = BoxWithConstraints.constraints.maxWidth,
                    sheetHeight = BoxWithConstraints.constraints.maxHeight,
                    title = stringResource(R.string.text_search_by),
                    elevation = 0.dp,
                    content = {
                        DropDownContent(
                            handler = actualDropDownHandler,
                            inputsModel = inputsModel,
                            coroutineScope = coroutineScope,
                            sheetState = sheetState
                        )
                    },
                    onClose = {
                        SheetStateChangeHandler(coroutineScope, sheetState)
                    }
                )
            }
        }
    }

}
