package app.lead.document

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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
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
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload.ImageUploadViewModel
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import app.widget.Button as AlertButton
import app.widget.DialogSurface
import kotlinx.coroutines.launch
import app.ui.ImagePicker
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageUploadScreen(
    viewModel: ImageUploadViewModel,
    onNavigationEvent: (ImageUploadEvent) -> Unit,
) {
    // Passed down to the submit button as its loading state.
    val isLoading = remember { mutableStateOf(false) }
    // Starts with loading false so the button does not show progress before the upload flow has
    // emitted anything.
    val uploadState = rememberFlowWithLifecycle(viewModel.uploadState).collectAsState(initial = UiModel(loading = false))
    val scope = rememberCoroutineScope()

    // Starts as loading; its data is read inside the sheet as the list of document types.
    val uiState = rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel(loading = true))
    // Reassigned on every recomposition, so any other write to isLoading lasts only until the next
    // recomposition.
    isLoading.value = uploadState.value.loading

    // With skipHalfExpanded, show() opens the sheet fully expanded instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Fires for any Boolean data, false included. Clearing isSuccessEnabled on the held UiModel
    // stops a later recomposition of the same value from sending Proceed again.
    if (uploadState.value.isSuccessEnabled && uploadState.value.data is Boolean) {
        uploadState.value.isSuccessEnabled = false
        onNavigationEvent(ImageUploadEvent.Proceed)
    }

    // BackHandler is enabled only while the sheet is visible, so Back closes the sheet first and
    // does not leave the screen.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {

            BackHandler(enabled = sheetState.isVisible) { scope.launch { sheetState.hide() } }

            TitleTopBar(
                title = stringResource(R.string.text_upload_document),
                showSelect = false,
                onClose = { scope.launch { sheetState.hide() } },
                content = {
                    val documentTypes = uiState.value.data
                    if (documentTypes is List<*>) {
                        // Elements that are not GalraVikTypeData are dropped. Selecting an
                        // item only hides the sheet, and the chosen item is ignored.
                        DocumentTypeList(documentTypes.filterIsInstance<GalraVikTypeData>()) {
                            scope.launch { sheetState.hide() }
                        }
                    }
                })

        }
    ) {
        // The back arrow only reports Back to the caller and does not navigate itself.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onNavigationEvent(ImageUploadEvent.Back) }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            content = {
                ImageUploadContent(
                    viewModel = viewModel,
                    loading = isLoading,
                    onDocType = { scope.launch { sheetState.show() } },
                    onNavigationEvent = onNavigationEvent
                )
            }
        )
    }

}

/**
 * Lays out the two pickers and the submit button, and routes each activity result to the picker
 * whose flag is set.
 */
@Composable
fun ImageUploadContent(
    viewModel: ImageUploadViewModel,
    loading: MutableState<Boolean>,
    onDocType: () -> Unit,
    onNavigationEvent: (ImageUploadEvent) -> Unit,
) {

    val modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(R.dimen.margin_regular))
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        val context = LocalContext.current
        // rememberSaveable keeps the flags across configuration changes, so a result that arrives
        // after the activity is recreated still reaches the correct link.
        val pickerFlagBack = rememberSaveable { mutableStateOf(false) }
        val pickerFlagFront = rememberSaveable { mutableStateOf(false) }

        // UCrop launcher
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On a result other than RESULT_OK, neither flag is cleared here.
                val resultUri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")

                // Front is checked first, so if both flags were set, only the front link is filled
                // and the back flag stays set.
                if (pickerFlagFront.value) {
                    pickerFlagFront.value = false
                    resultUri?.let {
                        // Stores only the URI's path, not the full URI string. A null path leaves
                        // the link null, which keeps submit disabled.
                        viewModel.firstDocLink.value = it.path

                    }

                } else if (pickerFlagBack.value) {
                    pickerFlagBack.value = false
                    resultUri?.let {
                        viewModel.secondDocLink.value = it.path

                    }
                }
            }
        }


        Spacer(height = dimensionResource(R.dimen.margin_regular))
        Text(
            text = stringResource(R.string.text_shop_photo),
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))
        )
        // Each picker shares its flag with the launcher callback above and the source dialog
        // below.
        ImagePicker(
            viewModel.firstDocLink.value,
            pickerFlagFront,
            R.string.text_select_document,
        )
        ImagePicker(
            viewModel.secondDocLink.value,
            pickerFlagBack,
            R.string.text_select_document,
        )

        // The dialog stays composed while the flag is true. Dismissing it clears the flag.
        if (pickerFlagFront.value) {
            ShowImageSourceSheet(launcher, pickerFlagFront, context)
        }
        if (pickerFlagBack.value) {
            ShowImageSourceSheet(launcher, pickerFlagBack, context)
        }

        Spacer(height = dimensionResource(R.dimen.margin_regular))

        // Enabled only when both links are non-null and non-empty. In that case exactly one of the
        // four branches below applies.
        AlertButton(
            text = stringResource(R.string.text_submit),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            enabled = !viewModel.firstDocLink.value.isNullOrEmpty() && !viewModel.secondDocLink.value.isNullOrEmpty(),
            loading = loading,
            onClick = {
                if ((viewModel.firstDocLink.value?.startsWith("https://") == true) &&
                    (viewModel.secondDocLink.value?.startsWith("https://") == true)
                ) {
                    // Both links are already remote URLs, so nothing is uploaded.
                    onNavigationEvent(ImageUploadEvent.Proceed)
                } else if (viewModel.firstDocLink.value?.startsWith("https://") == false &&
                    viewModel.secondDocLink.value?.startsWith("https://") == false
                ) {
                    viewModel.uploadDocument(
                        viewModel.firstDocLink.value ?: "",
                        viewModel.secondDocLink.value ?: ""
                    )
                }else if (viewModel.firstDocLink.value?.startsWith("https://") == false
                ) {
                    viewModel.uploadDocument(
                        viewModel.firstDocLink.value ?: "",
                        null
                    )
                }else if (viewModel.secondDocLink.value?.startsWith("https://") == false
                ) {
                    // Mirror case: the first link is already remote, so only the second path is
                    // uploaded.
                    viewModel.uploadDocument(
                        null,
                        viewModel.secondDocLink.value ?: ""
                    )
                }
            }
        )
    }

}

/**
 * Shows a dialog whose dismissal clears the flag that opened it. DocumentSourceContent(context,
 * launcher) returns a composable that is invoked right away as the dialog's content.
 */
@Composable
fun ShowImageSourceSheet(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    flagState: MutableState<Boolean>,
    context: Context,


    ) {
    DialogSurface(
        onDismiss = { flagState.value = false },
        content = {
            DocumentSourceContent(context, launcher)()
        }
    )

}
