/*
 * Renders a form screen whose fields are described by data from the view model, and turns the view
 * model's results into navigation. CmsDetailsScreen collects three view model flows: one drives
 * the shimmer placeholder and header, one supplies the list of DynamicInput fields, and one drives
 * the spinner, error dialog and success navigation. DetailsLayout stacks the field list, an
 * optional drop-down list and the spinner. DetailsList renders one field per visible input and a
 * submit button gated by areAllInputsValid. A drop-down tap goes to the view model, whose
 * eventFlow then supplies a handler and opens the sheet, and the chosen item is handed back to
 * that handler.
 */
package app.cms.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cms.CMSDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.model.cms.InputTypes
import com.renreren.shared.result.UiModel
import com.renreren.mahaepay_aeps.widget.SheetState
import app.widget.AlertDialog
import app.widget.Button
import app.widget.DropDownTextField
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import app.widget.rememberSheetState
import app.ui.Spacer as AppSpacer
import app.ui.ShimmerBox
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Back presses and success results are reported through onNavigation, and the view model defaults
 * to the one scoped by viewModel().
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CmsDetailsScreen(
    model: CMSDetailsViewModel = viewModel(),
    onNavigation: (CmsEvent) -> Unit
) {
    // Each of the three flows starts from UiModel(null, false) until its first emission, so the
    // screen composes before any data arrives.
    Scaffold(
        topBar = { TopAppBar(
            title = stringResource(id = R.string.text_details),
            onBack = {
            onNavigation(
                CmsEvent.Dismiss
            )}
        ) }, content = { paddingValues ->
            val showLoader = remember { mutableStateOf(false) }
        val bindingState by rememberFlowWithLifecycle(model.detailsState).collectAsState(initial = UiModel<Any>(null, false))
            val lastUpdatedHandler = remember { mutableStateOf<UiDropDownHandler?>(null) }
        val error by rememberFlowWithLifecycle(model.loadingState).collectAsState(initial = UiModel<Any>(null, false))
        val sheetState = rememberSheetState()

            // Every drop-down request of the view model opens the sheet with its handler
            LaunchedEffect(model.eventFlow) {
            // collectLatest cancels an unfinished sheet animation when a newer handler arrives;
            // the handler is stored before animating so the list has its items once the sheet
            // reads Open.
            model.eventFlow.collectLatest {
                lastUpdatedHandler.value = it
                sheetState.animateTo(SheetState.Open)
            }
        }
        val loadingState by rememberFlowWithLifecycle(model.errorState).collectAsState(initial = UiModel<Any>(null, false))
        showLoader.value = error.loading

        ShimmerBox(
            modifier = Modifier.padding(paddingValues),
            model = bindingState,
            loading = bindingState.loading
        ) {
            // The value collected from model.errorState is what supplies the input list here,
            // while bindingState feeds the header and the shimmer.
            DetailsLayout(showLoader, bindingState, loadingState, { model.submit(it) }, lastUpdatedHandler, sheetState, { model.onDropDown(it) })
        }

        if (error.isErrorEnabled) {
            // rememberSaveable keeps a dismissal across configuration changes, so the same error
            // does not reopen the dialog while this branch stays in composition.
            val showDialog = rememberSaveable { mutableStateOf(true) }
            if (showDialog.value) {
                AlertDialog(message = error.errorMessage() ?: "", onDismiss = { showDialog.value = false })
            }
        }

        if (error.isSuccessEnabled) {
            // The flag is cleared on the held object before navigating so a later recomposition
            // with the same UiModel does not navigate again; data of any other type is ignored.
            error.isSuccessEnabled = false
            when (val items = error.data) {
                is CMSAmountParams -> {
                    onNavigation(CmsEvent.AmountEvent(items))
                }
                is IframeData -> {
                    onNavigation(CmsEvent.WebViewEvent(items))
                }
            }
        }
    })

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailsLayout(
    showLoader: State<Boolean>,
    model: UiModel<Any>,
    inputModel: UiModel<Any>,
    onSubmit: (List<DynamicInput>) -> Unit,
    dropDownHandler: MutableState<UiDropDownHandler?>,
    sheetState: SwipeableState<SheetState>,
    onDropDown: (DynamicInput) -> Unit
) {
    BoxWithConstraints {
        DetailsList(model, inputModel, dropDownHandler, onSubmit, onDropDown)
        // The list shows only while the sheet reads Open and a handler is set; picking an item
        // clears the handler, which hides the list even before the sheet closes.
        if (sheetState.currentValue == SheetState.Open) {
            dropDownHandler.value?.let { handler ->
                DropDownList(list = handler.items, onItemClick = { handler.onItemClick(it); dropDownHandler.value = null })
            }
        }
        // Drawn last, the spinner sits above both the form and the drop-down list.
        if (showLoader.value) CircularProgressIndicator()
    }
}

@Composable
fun DetailsList(
    model: UiModel<Any>,
    inputModel: UiModel<Any>,
    dropDownHandler: MutableState<UiDropDownHandler?>,
    onSubmit: (List<DynamicInput>) -> Unit,
    onDropDown: (DynamicInput) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item { MerchantDetailsHeader(model)(this) }
        @Suppress("UNCHECKED_CAST")
        val inputs = (inputModel.data as? List<DynamicInput>) ?: listOf()
        items(inputs) { input ->
            DynamicInputField(item = input, onDropDown = onDropDown)
        }
        // The submit button closes the form; it is enabled once every input is valid.
        item {
            AppSpacer()
            Button(
                text = stringResource(R.string.text_submit),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_medium)),
                enabled = areAllInputsValid(inputs),
                onClick = { onSubmit(inputs) }
            )
        }
    }
}

@Composable
fun DynamicInputField(item: DynamicInput, width: Dp = dimensionResource(id = R.dimen.margin_medium), onDropDown: (DynamicInput) -> Unit = { }) {
    // Hidden inputs render nothing but still take part in the validity check and are still passed
    // to onSubmit.
    if (item.visibility) {

        Column {
            val state = item.state
            val hint = item.hint
            if(item.inputType == InputTypes.DROP_DOWN) DropDownTextField(state = state, hint = hint, padding = PaddingValues(horizontal = width), onClick = {
                item.dropDown?.let {
                    // A tap on a drop-down field reaches the view model only when the input
                    // carries drop-down data.
                    onDropDown.invoke(item)
                }

            } )  else ModifiedTextField(state = state, label = hint, padding = PaddingValues(horizontal = width), imeAction = ImeAction.Done, keyboardType = when (item.inputType) {
                // Keyboard shown for each kind of input
                InputTypes.ALPHA_NUMERIC, InputTypes.DROP_DOWN, InputTypes.TEXT -> KeyboardType.Text
                InputTypes.PASSWORD -> KeyboardType.Password
                InputTypes.NUMBER_PASSWORD -> KeyboardType.NumberPassword
                InputTypes.NUMBER -> KeyboardType.Number
            }, readOnly = !item.editable)
            AppSpacer()
        }
    }

}

@Composable
fun DropDownList(list: List<UIDropDown>, onItemClick: (UIDropDown) -> Unit) {

    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {

        items(list) { listItem -> DropDownListItem(listItem, onItemClick) }
    }
}

/**
 * Returns false for a null list, true for an empty one, and otherwise stops at the first input
 * whose state is not valid; for example, inputs that are valid, invalid and valid return false
 * after two checks.
 */
fun areAllInputsValid(list: List<DynamicInput>?): Boolean {
    list?.let {
        for(item in it) if(!item.state.isValid()) return false
        return true
    }

    return false
}
