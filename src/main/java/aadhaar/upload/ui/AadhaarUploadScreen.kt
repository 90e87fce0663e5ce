/*
 * Builds the Aadhaar upload screen and its form: the screen collects the view model's uiState,
 * shows a loader overlay, and places the form inside a scrolling list. The form keeps the front
 * and back image paths, one dialog flag per side, and the name and UID fields. It fills these from
 * a successful AadhaarUploadPayloadResponse. One crop launcher serves both sides, and sideFlag
 * tells CropResultHandler which path to write. Submit builds an AadhaarUploadAction from the live
 * states. A Boolean success result reports BackSide to the caller, and the back arrow reports
 * FrontSide.
 */
package aadhaar.upload.ui

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel
import com.renreren.shared.result.UiModel
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.ActivityResult
import android.content.Intent
import app.ui.AadhaarFieldState
import app.ui.FormField
import app.ui.ImagePicker
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.DialogSurface
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.model.AadhaarUploadPayloadResponse

/**
 * A composable action that renders the Aadhaar upload UI section.
 *
 * When invoked, it renders [AadhaarUploadForm] with the given state and ViewModel.
 *
 * @property screenState Represents the current UI state of the Aadhaar section.
 * @property viewModel ViewModel that manages Aadhaar upload logic.
 * @property composeFlag Recomposition flags of the enclosing call.
 */
internal class AadhaarUploadScreen(
    private val screenState: UiModel<Any>,
    private val viewModel: AadhaarUploadViewModel,
    private val composeFlag: Int
) : @Composable () -> Unit {
    /**
     * Renders the form with the state and view model captured when this action was constructed.
     */
    @Composable
    override fun invoke() {
        AadhaarUploadForm(screenState, viewModel)
    }
}

/**
 * Shows the capture dialog. Dismissing it sets the caller's flag to false through ResetFlagAction,
 * and its content routes any picked image into the shared crop launcher.
 */
@Composable
fun ShowCaptureOptions(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    flag: MutableState<Boolean>,
    context: Context
) = DialogSurface(
    onDismiss = ResetFlagAction(
        flag = flag
    ),
    content = { ChooseFromContent(
        context = context,
        cropLauncher = launcher
    ) }
)

/**
 * onNavigationEvent receives FrontSide from the top bar's back action, and BackSide once the view
 * model emits a successful Boolean result.
 */
@Composable
fun AadhaarUploadScreen(
    viewModel: AadhaarUploadViewModel = viewModel(),
    onNavigationEvent: (AadhaarSide) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_upload_aadhaar),
                onBack = SideSelectedAction(
                    onSideSelected = onNavigationEvent
                )
            )
        },
        content = {
            val state = rememberFlowWithLifecycle(viewModel.uiState)
                .collectAsState(initial = UiModel(loading = true))
            if (state.value.isSuccessEnabled && state.value.data is Boolean) {
                // The flag is cleared on the state object itself before navigating. Otherwise
                // every later recomposition that sees the same successful value would navigate
                // again.
                state.value.isSuccessEnabled = false
                onNavigationEvent(AadhaarSide.BackSide)
            }
            LoaderOverlay(
                modifier = Modifier.padding(it),
                state = state.value,
                content = {
                    LazyColumn(
                        content = {
                            item {
                                // The whole form is a single list item, so it scrolls as one block
                                // under the loader overlay.
                                AadhaarUploadForm(
                                    model = state.value,
                                    viewModel = viewModel
                                )
                            }
                        }
                    )
                }
            )
        }
    )
}

// Upload form //

@Composable
fun AadhaarUploadForm(
    model: UiModel<Any>,
    viewModel: AadhaarUploadViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {
        // Context is passed down to LaunchCropAction, which uses it to decode and re-save the
        // picked image and to build the crop intent.
        val context = LocalContext.current

        // Starts as an empty string, which isNullOrEmpty treats as "no image", so submit stays
        // disabled until a crop result or server data sets a path.
        val frontImage = rememberSaveable { mutableStateOf<String?>("") }
        // While true, the capture dialog for this side is shown. CropResultHandler sets it back to
        // false on a successful crop, and dismissing the dialog also resets it.
        val frontSideOpenBottomSheet = rememberSaveable { mutableStateOf(false) }

        val backImage = rememberSaveable { mutableStateOf<String?>("") }
        val backSideOpenBottomSheet = rememberSaveable { mutableStateOf(false) }

        val nameField = rememberSaveable { FormField() }
        val uidField = rememberSaveable { AadhaarFieldState() }

        // Holds "FRONTSIDE" or "BACKSIDE" for the dialog most recently shown. The shared
        // launcher's result handler reads it to decide which image state to update.
        val sideFlag = remember { mutableStateOf("") }

        // Prefills the form from server data only once: clearing isSuccessEnabled afterwards stops
        // later recompositions from overwriting the user's edits. A null image URL becomes ""
        // through orEmpty.
        if (model.isSuccessEnabled && model.data is AadhaarUploadPayloadResponse) {
            val aadhaarUploadPayloadResponse = model.data

            frontImage.value = aadhaarUploadPayloadResponse.frontImageURL?.toString().orEmpty()
            backImage.value = aadhaarUploadPayloadResponse.backImageURL?.toString().orEmpty()
            nameField.setText(aadhaarUploadPayloadResponse.name.toString())
            uidField.setText(aadhaarUploadPayloadResponse.aadhaarNumber.toString())

            model.isSuccessEnabled = false
        }

        // One launcher serves both sides. Its handler ignores non-OK results, and it ignores any
        // sideFlag value other than the two side strings.
        val launcher = rememberLauncherForActivityResult(
            contract = StartActivityForResult(),
            onResult = CropResultHandler(
                sideState = sideFlag,
                frontImageFlag = frontSideOpenBottomSheet,
                backImageFlag = backSideOpenBottomSheet,
                frontImagePathState = frontImage,
                backImagePathState = backImage
            )
        )

        ImagePicker(
            image = frontImage.value,
            flag = frontSideOpenBottomSheet,
            message = R.string.text_upload_front_image_msg,
        )
        Spacer(height = dimensionResource(id = R.dimen.margin_regular))
        ImagePicker(
            image = backImage.value,
            flag = backSideOpenBottomSheet,
            message = R.string.text_upload_back_image_msg,
        )

        // BottomSheetDialog Contents...
        if (frontSideOpenBottomSheet.value) {
            // The dialog and the sideFlag assignment run on every recomposition while this flag is
            // true. If both flags were true, the back block runs later, so sideFlag would end as
            // "BACKSIDE".
            ShowCaptureOptions(
                launcher = launcher,
                flag = frontSideOpenBottomSheet,
                context = context
            )
            sideFlag.value = "FRONTSIDE"
        }

        if (backSideOpenBottomSheet.value) {
            ShowCaptureOptions(
                launcher = launcher,
                flag = backSideOpenBottomSheet,
                context = context
            )
            sideFlag.value = "BACKSIDE"
        }

        // Name input with word capitalisation. Next moves focus on toward the UID field.
        ModifiedTextField(
            state = nameField,
            label = stringResource(id = R.string.text_name),
            padding = PaddingValues(dimensionResource(id = R.dimen.margin_regular)),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.Words
        )

        // UID input with a numeric keyboard. Done ends the form's text entry.
        ModifiedTextField(
            state = uidField,
            label = stringResource(id = R.string.text_uid_code),
            padding = PaddingValues(dimensionResource(id = R.dimen.margin_regular)),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Number
        )

        Spacer(height = dimensionResource(id = R.dimen.margin_large))

        // Mirrors the model's loading flag into a state the button observes
        val loading = remember { mutableStateOf(false) }
        // Copied on every recomposition, so the button's loading indicator follows the latest
        // model.loading value.
        loading.value = model.loading

        // Enabled only when both image paths are non-empty and both fields report valid. For
        // example, a cropped front image with back still "" keeps it disabled. On click, the
        // action reads the current state values and sends each image as a URL if it contains
        // "http", or as a local path otherwise.
        Button(
            text = stringResource(id = R.string.text_submit),
            enabled = ((!frontImage.value.isNullOrEmpty() && !backImage.value.isNullOrEmpty()) && (nameField.isValid() && uidField.isValid())),
            loading = loading,
            onClick = AadhaarUploadAction(
                imageSpec = nameField,
                compressionSpec = uidField,
                frontImageUrl = frontImage,
                backImageUrl = backImage,
                viewModel = viewModel
            )
        )
    }
}
