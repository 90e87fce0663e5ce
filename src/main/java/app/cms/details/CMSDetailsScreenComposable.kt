/*
 * Wraps the screen's state into a composable lambda. Each call reads the current details and
 * dynamic-input values and passes them to DetailsBody, together with the shared drop-down, loading
 * and sheet states and two callbacks. One callback sends a drop-down request to the view model's
 * event channel. The other launches submitAmount for the entered inputs in the view model's scope.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.cms.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.cms.CMSDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState as m6_2

class CMSDetailsScreenComposable(
    private val dropDownHandlerState: MutableState<UiDropDownHandler?>,
    private val loadingState: MutableState<Boolean>,
    private val sheetState: m6_2<SheetState>,
    private val detailsState: State<UiModel<Any?>>,
    private val dynamicInputsState: State<UiModel<List<DynamicInput>?>>,
    private val viewModel: CMSDetailsViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DetailsBody(
        dropDownHandlerState,
        detailsState.value,
        dynamicInputsState.value,
        {
            // An input without a drop-down sends nothing. trySend does not suspend, and its result
            // is ignored.
            it.dropDown?.let { dropDown ->
                viewModel.eventChannel.trySend(
                    UiDropDownHandler(
                        it.formId,
                        dropDown.toList()
                    )
                )
            }
        },
        loadingState,
        sheetState,
        {
            it?.let {
                // A fresh map is made for each submission, so no keys carry over from an earlier
                // attempt.
                val postData = mutableMapOf<String, Any>()
                viewModel.viewModelScope.launch {
                    submitAmount(it, viewModel, postData)
                }
            }
        }
    )
}
