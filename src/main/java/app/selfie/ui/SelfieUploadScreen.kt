/*
 * Builds a Compose screen where the user takes a selfie with the camera, crops it with uCrop and
 * submits it through SelfieUploadViewModel. Control flows from cameraOpen, which is handed to the
 * picker card and gates openCamera, to a photo saved at a new URI. That photo is re-saved and
 * passed to UCropActivity, and the crop's output path is written to the view model's firstDocLink.
 * The submit button then either proceeds at once or starts an upload, and the full-screen overload
 * turns the view model's Confirm event into NavigationEvent.Proceed.
 */
package app.selfie.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel
import com.renreren.shared.result.UiModel
import com.yalantis.ucrop.UCropActivity
import app.ui.Spacer
import app.ui.ImageCropUtils.createImageUri
import app.ui.ImageCropUtils.createOutputUri
import app.ui.ImageCropUtils.aspectRatioOptions as cropOptions
import app.ui.ImagePicker as imagePickerCard
import app.ui.ImageCropUtils.loadBitmap
import app.ui.rememberFlowWithLifecycle
import app.ui.ImageCropUtils.saveBitmapToFile
import cashin.deposit.TitleTopBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.updateLoadingState as updateLoading
import app.widget.Button
import java.io.File
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.State
import app.ui.LoaderOverlay

/**
 * Full-screen overload: it owns the loading flag, passes submitState to updateLoading on each
 * recomposition, and maps the view model's Confirm event to Proceed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelfieUploadScreen(
    viewModel: SelfieUploadViewModel,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    val loading = remember { mutableStateOf(false) }
    // Starts from UiModel(null, false) so state has a value before submitState emits.
    val state by rememberFlowWithLifecycle(viewModel.submitState).collectAsState(initial = UiModel(null, false))
    state.updateLoading(loading)
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    val interactor = viewModel
    val events = rememberFlowWithLifecycle(interactor.events)

    // Keyed on the events flow, so collection restarts only if a different flow instance is
    // returned; any event other than Confirm is ignored.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is SelfieUploadViewModel.Event.Confirm ->
                    onNavigationEvent(NavigationEvent.Proceed)
                else -> Unit
            }
        }
    }


    ModalBottomSheetLayout(
        sheetContent = {
            BackHandler(sheetState.isVisible) { scope.launch { sheetState.hide() } }
            TitleTopBar(
                title = stringResource(R.string.text_upload_document),
                false,
                onClose = {
                    scope.launch { sheetState.hide() }
                }
            )
        },
        sheetState = sheetState
    ) {
        Scaffold(
            topBar = { UploadButton(onNavigationEvent) },
            content = { SelfieUploadContent(viewModel, loading, onNavigationEvent) }
        )
    }
}

/**
 * Body shared by both overloads; loading drives the submit button, while cameraOpen, which
 * survives configuration changes, tracks only the capture and crop flow.
 */
@Composable
private fun SelfieUploadContent(
    viewModel: SelfieUploadViewModel,
    loading: MutableState<Boolean>,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    val context = LocalContext.current
    val interactor = viewModel
    val padding = dimensionResource(id = R.dimen.margin_regular)
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Set while the camera/crop flow for a new selfie is running
        val cameraOpen = rememberSaveable { mutableStateOf(false) }

        // Handles the uCrop result. A cropped path is kept only on RESULT_OK while a capture is
        // still flagged; any other result code just ends the flow, and a null output URI clears
        // the flag but leaves firstDocLink unchanged.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultUri =
                    it.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (cameraOpen.value) {
                    cameraOpen.value = false
                    resultUri?.let {
                        // Stores the URI's path component rather than the full URI string.
                        interactor.firstDocLink.value = it.path
                    }
                }
            } else {
                cameraOpen.value = false
            }
        }

        Spacer(padding)
        Text(
            text = stringResource(id = R.string.text_upload_selfie),
            modifier = Modifier
                .padding(padding),
        )
        // The picker card receives cameraOpen as mLoading; while it is true, the block below
        // composes openCamera.
        imagePickerCard(
            interactor.firstDocLink.value,
            mLoading = cameraOpen,
            mUseString = R.string.text_capture_image
        )
        // openCamera starts a capture each time it enters composition, so each change of
        // cameraOpen from false to true starts a new photo.
        if (cameraOpen.value) {
            openCamera(
                context = context,
                loading = cameraOpen,
                onResult = { image, uri ->
                    val bitmap = loadBitmap(uri, context)
                    val persistedPath = saveBitmapToFile(context, bitmap)
                    persistedPath?.let { safePath ->
                        val destUri = createOutputUri(context)
                        // Runs only when saveBitmapToFile returned a path. The re-saved copy is
                        // uCrop's input and a fresh createOutputUri target is its output; if
                        // saving returns null, no crop starts and cameraOpen stays true.
                        val uCropIntent = Intent(context, UCropActivity::class.java)
                        uCropIntent
                            .putExtra(
                                "com.yalantis.ucrop.InputUri",
                                Uri.fromFile(File(safePath))
                            )
                        uCropIntent
                            .putExtra(
                                "com.yalantis.ucrop.OutputUri",
                                destUri
                            )
                        // Sets quality 40 on uCrop's 0–100 scale, where lower values give smaller
                        // files.
                        uCropIntent.putExtra(
                            "com.yalantis.ucrop.CompressionQuality",
                            40
                        )
                        uCropIntent.putExtra(
                            "com.yalantis.ucrop.AspectRatioOptions",
                            cropOptions()
                        )
                        launcher.launch(uCropIntent)
                    }
                }
            )
        }

        val uploadSelfieOption = stringResource(id = R.string.text_submit)
        Spacer(padding)
        Button(
            loading = loading,
            buttonText = uploadSelfieOption,
            enabled = !interactor.firstDocLink.value.isNullOrEmpty(),
            contentPadding = PaddingValues(all = padding),
            onClick = {
                val safeUrl = interactor.firstDocLink.value
                if (safeUrl?.startsWith("https://") == true) {
                    onNavigationEvent(NavigationEvent.Proceed)
                } else {
                    val path = interactor.firstDocLink.value
                    // Runs in viewModelScope, so the upload is not cancelled when this composable
                    // leaves composition; this branch does not navigate by itself.
                    interactor.viewModelScope.launch {
                        interactor.uploadDocument(path)
                    }
                }
            }
        )

    }
}

/**
 * Takes one picture into a URI from createImageUri and reports its absolute path and URI through
 * onResult. loading is the caller's cameraOpen flag, and it is cleared here only when no picture
 * is returned.
 */
@Composable
private fun openCamera(
    context: Context,
    loading: MutableState<Boolean>,
    onResult: (String, Uri) -> Unit
) {
    val scope = rememberCoroutineScope()
    val mCameraImageUri = remember { mutableStateOf<Uri?>(null) }
    // TakePicture reports only success, so the target URI is kept in mCameraImageUri for this
    // callback. On success with a null path, nothing is reported and loading stays true.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        when {
            it -> mCameraImageUri.value?.path
                ?.let { path ->
                    onResult(
                        File(path).absolutePath,
                        mCameraImageUri.value!!
                    )
                }

            else -> loading.value = false
        }
    }
    // Creates the target image uri off the main thread, then starts the camera on the main thread
    LaunchedEffect(Unit) {
        // Both launches use the remembered scope, which is cancelled when openCamera leaves
        // composition; the URI is stored before camera.launch so the callback can read it.
        scope.launch(Dispatchers.IO) {
            val localFile = createImageUri(context)
            scope.launch(Dispatchers.Main) {
                mCameraImageUri.value = localFile
                camera.launch(localFile)
            }
        }
    }
}

/**
 * Embedded overload: the caller supplies isLoading and uiState for LoaderOverlay, and the body is
 * a single LazyColumn item; it does not collect the view model's events itself.
 */
@Composable
fun SelfieUploadScreen(paddingValues: PaddingValues, isLoading: MutableState<Boolean>, uiState: State<UiModel<Any>>, viewModel: SelfieUploadViewModel, onEvent:(NavigationEvent) -> Unit) {

    LoaderOverlay(modifier = Modifier.padding(paddingValues = paddingValues),
        uiModel = uiState.value,
        isLoading = isLoading.value) {
        LazyColumn {
            item {
                SelfieUploadContent(viewModel = viewModel,
                    loading = isLoading,
                    onNavigationEvent = onEvent)
            }
        }

    }
}
