/*
 * Builds a document upload screen: the user picks a document type from a bottom sheet, then picks
 * one or two images and submits them to DocumentUploadViewModel. DocumentUploadScreen collects the
 * view model's upload, type and detail flows and hosts the sheet. It also turns an UploadSuccess
 * event into footer navigation. DocumentUploadContent keeps two saved flags that record which
 * image slot opened the picker, so one shared activity launcher can route its result to
 * firstDocLink or secondDocLink. PickerDialog shows the source chooser while a slot's flag is set
 * and clears the flag on dismiss.
 */
package app.chooser

import app.util.updateLoadingState

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.lead.document.DocumentTypeList
import app.ui.rememberFlowWithLifecycle
import app.ui.Spacer as VerticalSpacer
import app.ui.ValidatedInput as InputField
import app.ui.ImagePicker as ImagePickerCard
import app.widget.AlertDialog
import app.widget.Button
import app.widget.FilePickerSources
import cashin.deposit.TitleTopBar as TopBar
import components.SelectableField as SelectionField
import sheet.BottomSheetContainer as BottomSheetContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocumentUploadScreen(
    viewModel: DocumentUploadViewModel,
    onNavigationEvent: (DocumentListItem) -> Unit,
) {
    // Each recomposition passes this state and the latest upload UiModel to updateLoadingState.
    // The submit button receives the same state as its loading flag.
    val loaderState = remember { mutableStateOf(false) }
    val linkState =
        rememberFlowWithLifecycle(viewModel._uploadState).collectAsState(initial = UiModel(isLoading = false))
    updateLoadingState(linkState.value, loaderState)
    // With skipHalfExpanded, show() and hide() move the sheet only between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    // Both initial values set isLoading to true, so screens built before the first emission see a
    // loading model with no data.
    val typeState = rememberFlowWithLifecycle(viewModel._docTypesState).collectAsState(
        initial = UiModel(
            isLoading = true
        )
    )
    val documentState = rememberFlowWithLifecycle(viewModel._docDetailsState).collectAsState(
        initial = UiModel(
            isLoading = true
        )
    )
    val uiEventFlow = rememberFlowWithLifecycle(viewModel.navigationFlow)
    // The effect is keyed on the flow, so collection restarts only if a different flow instance is
    // remembered. Events other than UploadSuccess are ignored.
    LaunchedEffect(key1 = uiEventFlow) {
        uiEventFlow.collectLatest {
            if (it is DocumentUploadViewModel.UiEvent.UploadSuccess) {
                onNavigationEvent(DocumentListItem.DocumentFooter)
            }
        }
    }
    // While the sheet is visible, the back handler consumes back presses to hide it. Once the
    // sheet is hidden, back presses pass on to other handlers.
    ModalBottomSheetLayout(sheetContent = {
        BackHandler(enabled = sheetState.isVisible) {
            scope.launch { sheetState.hide() }
        }
        BottomSheetContent(
            stringResource(R.string.text_upload_document),
            false,
            onClose = { scope.launch { sheetState.hide() } }
        ) {
            // If the type model has null data, orEmpty() makes the sheet show an empty list.
            DocumentTypeList(typeState.value.data.orEmpty()) {
                // DocumentTypeSelectedHandler returns a function, which is called at once with the
                // chosen item. The sheet is then hidden whatever that call did.
                DocumentTypeSelectedHandler(scope, viewModel, sheetState, documentState)(it)
                scope.launch { sheetState.hide() }
            }
        }
    }, sheetState = sheetState) {
        Scaffold(topBar = {
            TopBar(
                title = stringResource(R.string.text_upload_document),
                showSelect = false,
                onClose = { onNavigationEvent(DocumentListItem.DocumentHeader) }
            )
        }) {
            // onDocType only opens the sheet; the type selection itself comes back through the
            // sheet's list.
            DocumentUploadContent(
                viewModel = viewModel,
                documentState = viewModel.docForm,
                loaderState,
                onDocType = { scope.launch { sheetState.show() } },
                onNavigationEvent = onNavigationEvent
            )
        }
    }

}

@Composable
fun DocumentUploadContent(
    viewModel: DocumentUploadViewModel,
    documentState: InputField,
    loading: MutableState<Boolean>,
    onDocType: () -> Unit,
    onNavigationEvent: (DocumentListItem) -> Unit,
) {
    val context = LocalContext.current
    val firstPickerState =
        rememberSaveable { mutableStateOf(false) }
    val secondPickerState =
        rememberSaveable { mutableStateOf(false) }
    // Both image slots share one launcher. The result handler reads the uCrop output URI extra and
    // stores only its path. A result other than RESULT_OK leaves the flags and links unchanged.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            // The first slot is checked before the second, so if both flags were true only the
            // first would get this result. A slot's flag is cleared even when the result carries
            // no URI.
            when {
                firstPickerState.value -> {
                    firstPickerState.value = false
                    uri?.let {
                        viewModel.firstDocLink.value = it.path
                    }
                }
                secondPickerState.value -> {
                    secondPickerState.value = false
                    uri?.let {
                        viewModel.secondDocLink.value = it.path
                    }
                }
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center
    ) {
        VerticalSpacer(dimensionResource(id = R.dimen.margin_regular))
        SelectionField(
            documentState,
            stringResource(id = R.string.text_select_document_type),
            padding = PaddingValues(dimensionResource(id = R.dimen.margin_regular)),
            onClick = { onDocType() }
        )
        // Image pickers appear only after a document type has filled the field's text. The second
        // picker appears only when isBothSides is true.
        if (documentState.text.isNotEmpty()) {
            ImagePickerCard(
                viewModel.firstDocLink.value,
                firstPickerState,
                R.string.text_select_document
            )
            if (viewModel.isBothSides.value) {
                ImagePickerCard(
                    viewModel.secondDocLink.value,
                    secondPickerState,
                    R.string.text_select_document
                )
            }
        }
        // Each dialog is shown for as long as its slot's flag stays true. Dismissing the dialog or
        // receiving a launcher result removes it on the next recomposition.
        if (firstPickerState.value) {
            PickerDialog(launcher = launcher, firstPickerState, context)
        }
        if (secondPickerState.value) {
            PickerDialog(launcher = launcher, secondPickerState, context)
        }
        VerticalSpacer(dimensionResource(id = R.dimen.margin_regular))
        // Submit needs a type, a first link and, for two-sided documents, a second link. For
        // example, with isBothSides true, first "/a.jpg" and second null, the button is disabled.
        Button(
            text = stringResource(id = R.string.text_submit),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.margin_regular)),
            enabled = documentState.text.isNotEmpty() && !viewModel.firstDocLink.value.isNullOrEmpty()
                    && (!viewModel.isBothSides.value || !viewModel.secondDocLink.value.isNullOrEmpty()),
            loading = loading,
            onClick = {
                if (viewModel.isBothSides.value) {
                    if (viewModel.firstDocLink.value?.startsWith("https://") == true && viewModel.secondDocLink.value?.startsWith(
                            "https://"
                        ) == true
                    )
                        onNavigationEvent(DocumentListItem.DocumentFooter)
                    else if (viewModel.firstDocLink.value?.startsWith("https://") == false && viewModel.secondDocLink.value?.startsWith(
                            "https://"
                        ) == false
                    )
                        // If both links are local paths, both are uploaded in one call.
                        viewModel.uploadDocument(viewModel.firstDocLink.value.orEmpty(), viewModel.secondDocLink.value.orEmpty())
                    else
                        if (viewModel.firstDocLink.value?.startsWith("https://") == false)
                            viewModel.uploadDocument(viewModel.firstDocLink.value.orEmpty(), null)
                        else
                            if(viewModel.secondDocLink.value?.startsWith("https://") == false)
                                viewModel.uploadDocument(null, viewModel.secondDocLink.value.orEmpty())
                } else {
                    // For single-sided documents, a remote first link navigates straight on.
                    // Otherwise the first link is passed to uploadDocument as is, since the
                    // enabled check already requires it to be non-empty.
                    if(viewModel.firstDocLink.value?.startsWith("https://") == true)
                        onNavigationEvent(DocumentListItem.DocumentFooter)
                    else viewModel.uploadDocument(viewModel.firstDocLink.value,null)
                }
            })

    }
}

/**
 * This dialog is used for both slots, despite the parameter name. Clearing the passed flag on
 * dismiss removes the dialog. CropImageHandler builds the document-click callback from the context
 * and the shared launcher, so its result arrives in DocumentUploadContent's handler.
 */
@Composable
fun PickerDialog(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    firstPickerState: MutableState<Boolean>,
    context: Context
) {
    AlertDialog(
        onDismissRequest = { firstPickerState.value = false },
        content = {
            FilePickerSources(false, onDocumentClick = CropImageHandler(context, launcher))
        })
}
