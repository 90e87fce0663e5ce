/*
 * Holds the sheet's state and callbacks so the sheet can be invoked as a no-argument composable
 * that forwards all seven of them to DynamicInputBottomSheet.
 */
package app.cms.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel

/**
 * Recomposes the dynamic input bottom sheet with the captured state.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class DynamicInputSheetWrapper(
    val dropDownState: State<UiDropDownHandler?>,
    val dataModel: UiModel<Any>,
    val inputsModel: UiModel<List<DynamicInput>>,
    val onInputChanged: (DynamicInput) -> Unit,
    val loadingState: MutableState<Boolean>,
    val sheetState: SwipeableState<SheetState>,
    val onInputsSubmitted: (List<DynamicInput>) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position in property order. If the properties are reordered,
        // this call must still match the parameter order of DynamicInputBottomSheet, which differs
        // from DynamicInputSheet's constructor.
        DynamicInputBottomSheet(
            dropDownState,
            dataModel,
            inputsModel,
            onInputChanged,
            loadingState,
            sheetState,
            onInputsSubmitted
        )
    }

}
