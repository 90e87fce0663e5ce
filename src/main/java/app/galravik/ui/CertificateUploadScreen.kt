/*
 * Builds a Compose screen where the user picks a document type from a bottom sheet, attaches one
 * or two document images and submits them through CertificateUploadViewModel.
 * CertificateUploadScreen collects the view model's upload, document-type and document-details
 * flows and wraps the form in a modal bottom sheet that lists the types. CertificateUploadContent
 * tracks which side requested a picker, starts an activity for the result and writes the returned
 * file path into the view model's front or second link. On submit, it either navigates straight on
 * or uploads only the links that are still local paths. When the view model emits
 * UploadSuccessEvent, the screen reports EventHandler.Idle to its caller.
 */
package app.galravik.ui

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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cashin.deposit.TitleTopBar as BottomSheetTitleLayout
import cashin.deposit.TitleTopBar
import app.galravik.ui.UploadEvent as EventHandler
import app.lead.document.DocumentTypeList
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate.CertificateUploadViewModel
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import app.ui.ImagePicker as DocumentUploadView
import app.ui.ValidatedInput as InputFieldState
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.DialogSurface as PickerDialog
import app.widget.Button as PrimaryButton
import components.SelectableField as SelectionTextField
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.updateLoadingState

/**
 * Hosts the sheet and the form. The sheet is opened only through the form's onDocType callback and
 * is hidden again after a type is chosen, after its close action, or on back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CertificateUploadScreen(
    viewModel: CertificateUploadViewModel,
    onNavigationEvent: (EventHandler) -> Unit,
) {
    // Shared with the submit button as its loading state, and refreshed from the upload UiModel
    // through updateLoadingState on each recomposition.
    val btnLoading = remember { mutableStateOf(false) }
    // Starts with isLoading false, so the button does not show as loading before the upload flow
    // first emits.
    val uiModel by rememberFlowWithLifecycle(viewModel.uploadState).collectAsState(UiModel(isLoading = false))
    updateLoadingState(uiModel, btnLoading)
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Both sheet flows start with isLoading true, so the sheet shows a progress bar until each of
    // them has emitted.
    val documentTypesUiModel by rememberFlowWithLifecycle(viewModel.documentTypesState).collectAsState(UiModel(isLoading = true))
    val docDetailsState by rememberFlowWithLifecycle(viewModel.docDetailsState).collectAsState(UiModel(isLoading = true))
    val eventFlow = rememberFlowWithLifecycle(viewModel.eventFlow)

    // Keyed on eventFlow, so collection restarts only if that flow instance changes. Events other
    // than UploadSuccessEvent are ignored.
    LaunchedEffect(eventFlow) {
        eventFlow.collectLatest { currentEvent ->
            if (currentEvent is CertificateUploadViewModel.UploadEvent.UploadSuccessEvent) {
                onNavigationEvent(EventHandler.Idle)
            }
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            BackHandler(enabled = sheetState.isVisible) {
                coroutineScope.launch { sheetState.hide() }
            }
            BottomSheetTitleLayout(
                title = stringResource(R.string.text_upload_document),
                showSelect = false,
                onClose = {
                    coroutineScope.launch { sheetState.hide() }
                }
            ) {
                // The type list waits for both flows. If the data is null once loading ends,
                // orEmpty renders an empty list.
                if (documentTypesUiModel.loading || docDetailsState.loading) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                } else {
                    DocumentTypeList(documentTypesUiModel.data.orEmpty()) { item ->
                        viewModel.onDocumentTypeSelected(item)
                        coroutineScope.launch { sheetState.hide() }
                    }
                }
            }
        },
        sheetState = sheetState,
        content = {
            Scaffold(
                topBar = {
                    TitleTopBar(
                        title = stringResource(R.string.text_upload_document),
                        showSelect = false,
                        onClose = {
                            onNavigationEvent(EventHandler.DefaultOnClose)
                        }
                    )
                }, content = { paddingValues ->
                    Box(modifier = Modifier.padding(paddingValues)) {
                        // The view model's formState serves as the document-type field, so the
                        // chosen type shows up as that field's text.
                        CertificateUploadContent(
                            viewModel,
                            viewModel.formState,
                            btnLoading,
                            onDocType = {
                                coroutineScope.launch { sheetState.show() }
                            },
                            onNavigationEvent
                        )
                    }
                }
            )
        }
    )

}

/**
 * Lays out the type field, the image slots and the submit button. It keeps per-side picker flags
 * and routes each activity result to the side whose flag is set.
 */
@Composable
fun CertificateUploadContent(
    viewModel: CertificateUploadViewModel,
    documentState: InputFieldState,
    loading: MutableState<Boolean>,
    onDocType: () -> Unit,
    onNavigationEvent: (EventHandler) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center
    ) {

        val context = LocalContext.current

        // These flags record which side asked for a picker. rememberSaveable keeps them across
        // activity recreation while the external activity is open, so the result can still be
        // matched to a side when it comes back.
        var frontUri = rememberSaveable {
            mutableStateOf(false)
        }
        var backUri = rememberSaveable {
            mutableStateOf(false)
        }

        // Only RESULT_OK is handled. A cancelled result leaves both the flags and the links as
        // they were.
        val openDocument = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads the uCrop output URI extra and stores its path, not the full URI string.
                // If the extra is missing, the flag is still cleared but no link is stored.
                val resultUri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                // The front flag is checked first, so if both flags were set, only the front side
                // takes the result.
                if (frontUri.value) {
                    frontUri.value = false
                    resultUri?.let {
                        viewModel.frontDocLink.value = resultUri.path
                    }
                } else if (backUri.value) {
                    backUri.value = false
                    resultUri?.let {
                        viewModel.secondDocLink.value = resultUri.path
                    }
                }
            }
        }

        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        var selectQualType = stringResource(R.string.text_select_document_type)

        SelectionTextField(
            documentState,
            selectQualType,
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular))
        ) {
            onDocType()
        }

        // Image slots appear only after a document type has been chosen. The second slot appears
        // only when isBothSides is true.
        if (documentState.text.isNotEmpty()) {
            DocumentUploadView(viewModel.frontDocLink.value, frontUri, R.string.text_select_document)
            if (viewModel.isBothSides.value) {
                DocumentUploadView(viewModel.secondDocLink.value, backUri, R.string.text_select_document)
            }
        }
        // The picker dialog stays on screen while the flag is true. Dismissing the dialog clears
        // the flag.
        if (frontUri.value) {
            showDocumentPicker(openDocument, frontUri, context)
        }
        if (backUri.value) {
            showDocumentPicker(openDocument, backUri, context)
        }

        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        var submit = stringResource(R.string.text_submit)

        // Enabled only when a type is chosen, the front link is non-empty, and, if isBothSides is
        // true, the second link is non-empty. This is why the branches below never see a null
        // link.
        PrimaryButton(
            text = submit,
            paddingValues = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            enabled = documentState.text.isNotEmpty() &&
                !viewModel.frontDocLink.value.isNullOrEmpty() &&
                (!viewModel.isBothSides.value || !viewModel.secondDocLink.value.isNullOrEmpty()),
            loading = loading
        ) {
            // Links starting with https:// are already uploaded; only local paths are sent
            if (viewModel.isBothSides.value) {
                // Both links already https means nothing needs uploading, so the screen navigates
                // on directly.
                if (viewModel.frontDocLink.value?.startsWith("https://") == true &&
                    viewModel.secondDocLink.value?.startsWith("https://") == true
                ) {
                    onNavigationEvent(EventHandler.Idle)
                } else if (viewModel.frontDocLink.value?.startsWith("https://") == false &&
                    viewModel.secondDocLink.value?.startsWith("https://") == false
                ) {
                    // Both links are local paths, so both are uploaded together.
                    viewModel.uploadDocument(
                        viewModel.frontDocLink.value ?: "",
                        viewModel.secondDocLink.value ?: ""
                    )
                } else if (viewModel.frontDocLink.value?.startsWith("https://") == false) {
                    // Mixed case: for example, a local front path with an https second link sends
                    // uploadDocument(front, null).
                    viewModel.uploadDocument(viewModel.frontDocLink.value ?: "", null)
                } else if (viewModel.secondDocLink.value?.startsWith("https://") == false) {
                    // The reverse mixed case: the front is already remote and only the local
                    // second path is sent.
                    viewModel.uploadDocument(null, viewModel.secondDocLink.value ?: "")
                }
            } else {
                // For a single-sided document, only the front link decides between navigating on
                // and uploading.
                if (viewModel.frontDocLink.value?.startsWith("https://") == true) {
                    onNavigationEvent(EventHandler.Idle)
                } else {
                    viewModel.uploadDocument(viewModel.frontDocLink.value, null)
                }
            }
        }
    }
}

/**
 * Wraps DocumentPickerContent in a dialog whose dismiss action clears the requesting side's flag.
 * It passes the launcher on, so the picker content can start the activity whose result
 * CertificateUploadContent handles.
 */
@Composable
fun showDocumentPicker(
    openDocument: ManagedActivityResultLauncher<Intent, ActivityResult>,
    document: MutableState<Boolean>,
    context: Context,
) {
    PickerDialog({ document.value = false }) {
        DocumentPickerContent(context, openDocument)
    }
}
