package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Stores the picked value in the input bound to the handler, then runs the sheet coroutine.
@OptIn(ExperimentalMaterialApi::class)
internal fun DropDownSelectAction(
    scope: CoroutineScope,
    dynamicInputs: State<List<DynamicInput>>,
    handler: UiDropDownHandler,
    sheetState: SwipeableState<SheetState>,
    uiModelState: State<UiModel<UiDropDownHandler>>
): (UIDropDown) -> Unit = { data ->
    val input = dynamicInputs.value.single { it.postKey == handler.id }
    input.state.value = data.value
    scope.launch { DismissDropDownCoroutine(sheetState, uiModelState)() }
}
