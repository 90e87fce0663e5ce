/*
 * Builds the voter ID upload form: front and back image pickers, name and ID fields, and a submit
 * button. UploadRoute collects the view model's state and renders UploadScreen. When that state
 * holds a VoterIDUploadPayloadResponse, UploadScreen first fills the form from it. While a side's
 * flag is true, a picker dialog is shown and that side is recorded, so the launcher result stores
 * the cropped path for the right image. On submit, each image value is split into a remote URL or
 * a local path and sent to the view model; a Boolean success state makes UploadRoute navigate
 * away.
 */
package app.kyc.voter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.ui.ImagePicker
import app.ui.UiModelContent as UiModelContainer
import app.ui.Spacer as VerticalSpacer
import app.ui.VoterIdField
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppTopBar
import app.widget.DialogSurface
import app.widget.ModifiedTextField as FormTextField
import app.widget.Button as PrimaryButton
import kotlinx.coroutines.launch
import app.util.updateLoadingState

@Composable
fun UploadScreen(
    uiModel: UiModel<out Any?>,
    viewModel: VoterIDUploadViewModel
) {
    val modifier = Modifier
        .fillMaxWidth(1.0f)
        .padding(dimensionResource(R.dimen.margin_regular))
    // Kept in sync with uiModel by updateLoadingState on every composition and passed to the
    // submit button as its loading state.
    val isLoading = remember { mutableStateOf(false) }
    updateLoadingState(uiModel, isLoading)
    val context = LocalContext.current
    // Saveable so chosen images survive recreation; null or empty means that side has no image,
    // which keeps submit disabled.
    val frontImageUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val backImageUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val frontFlag = rememberSaveable { mutableStateOf(false) }
    val backFlag = rememberSaveable { mutableStateOf(false) }
    val nameField = rememberSaveable { FormField() }
    val idField = rememberSaveable { VoterIdField(null, -1, -1) }
    // Records which side the open picker belongs to. The result callback routes by this value, and
    // any other value, including the initial empty string, drops the result.
    val pickerSide = remember { mutableStateOf("") }
    val pickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result reaches here; otherwise the side's flag stays true and
                // its dialog stays open.
                val uri = activityResult.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                when (pickerSide.value) {
                    "FRONTSIDE" -> {
                        frontFlag.value = false
                        // Stores only the Uri's path, not the full Uri string, and this is later
                        // sent as a local image path. A null Uri still closes the dialog but
                        // leaves the previous image in place.
                        uri?.let { frontImageUrl.value = it.path }
                    }

                    "BACKSIDE" -> {
                        backFlag.value = false
                        uri?.let { backImageUrl.value = it.path }
                    }
                }
            }
        }

    // Fills the form once from loaded data. isSuccessEnabled is cleared on the shared uiModel so
    // later recompositions do not overwrite the user's edits.
    if (uiModel.isSuccessEnabled && uiModel.data is VoterIDUploadPayloadResponse) {
        val res = uiModel.data as VoterIDUploadPayloadResponse
        // A missing URL from the response clears that side, which disables submit until the user
        // picks an image.
        frontImageUrl.value = res.frontImageURL?.toString()
        backImageUrl.value =  res.backImageURL?.toString()
        nameField.setText(res.name.toString())
        idField.setText(res.voterID.toString())
        uiModel.isSuccessEnabled = false
    }

    Column(modifier) {
        ImagePicker(
            imageUrl = frontImageUrl.value,
            isVisible = frontFlag,
            title = R.string.text_upload_front_image_msg
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))
        ImagePicker(
            imageUrl = backImageUrl.value,
            isVisible = backFlag,
            title = R.string.text_upload_back_image_msg
        )

        // The dialog stays composed as long as the flag is true. The side is recorded during
        // composition, before the user can pick, so the result callback sees the right side.
        if (frontFlag.value) {
            LaunchImagePicker(pickerLauncher, frontFlag, context)
            pickerSide.value = "FRONTSIDE"
        }
        if (backFlag.value) {
            LaunchImagePicker(pickerLauncher, backFlag, context)
            pickerSide.value = "BACKSIDE"
        }

        FormTextField(
            state = nameField,
            label = stringResource(R.string.text_name),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.Words
        )

        FormTextField(
            state = idField,
            label = stringResource(R.string.text_voter_id_number),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.Characters
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_large))
        // Enabled only when both sides have an image and both text fields report valid.
        PrimaryButton(
            text = stringResource(R.string.text_submit),
            enabled =
                !frontImageUrl.value.isNullOrEmpty() && !backImageUrl.value.isNullOrEmpty() &&
                    nameField.isValid() && idField.isValid(),
            loading = isLoading,
            onClick = {
                // Values starting with "http" are already uploaded URLs; anything else is a local file path.
                val frontSideURL = frontImageUrl.value?.takeIf { it.startsWith("http") }
                val backSideURL = backImageUrl.value?.takeIf { it.startsWith("http") }
                val frontSideImage =
                    if (frontImageUrl.value?.startsWith("http") == true) null else frontImageUrl.value
                val backSideImage =
                    if (backImageUrl.value?.startsWith("http") == true) null else backImageUrl.value
                val payloadResponse = VoterIDUploadPayloadResponse(
                    null,
                    null,
                    null,
                    nameField.text,
                    idField.text,
                    frontSideURL,
                    backSideURL,
                    frontSideImage,
                    backSideImage
                )
                viewModel.viewModelScope.launch {
                    // Runs in viewModelScope, so the call is not cancelled when this composable
                    // leaves. For example, a front value starting with "http" and a back value
                    // that is a local path give frontSideURL set, frontSideImage null, backSideURL
                    // null and backSideImage set to the path.
                    viewModel.submitVoterIdDetails(payloadResponse)
                }
            }
        )
    }
}

/**
 * The dismiss action is remembered per flag state, so recompositions reuse one ResetFlagAction.
 * Dismissing the dialog sets the flag to false, which removes this dialog on the next composition.
 */
@Composable
fun LaunchImagePicker(
    pickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isVisible: MutableState<Boolean>,
    context: Context
) = DialogSurface(onDismiss = remember(isVisible) { ResetFlagAction(isVisible) }) {
    VoterIDPickerContent(context, pickerLauncher)
}

/**
 * The back button and a successful submit both report UiState.Done to the caller.
 */
@Composable
fun UploadRoute(
    viewModel: VoterIDUploadViewModel = viewModel(),
    onNavigationEvent: (UiState) -> Unit
) {
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.title_upload_voter_id),
                onBack = { onNavigationEvent(UiState.Done) }
            )
        }
    ) { paddingValues ->
        val state by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(
            initial = UiModel<Any>(isLoading = true)
        )
        // A Boolean in data signals a finished submission. The flag is cleared before navigating
        // so the event fires only once, even if the screen recomposes with the same state.
        if (state.isSuccessEnabled && state.data is Boolean) {
            state.isSuccessEnabled = false
            onNavigationEvent(UiState.Done)
        }
        UiModelContainer(
            modifier = Modifier.padding(paddingValues),
            uiModel = state
        ) {
            // The same state object is passed on. When it carries a payload response, UploadScreen
            // clears its success flag after filling the form.
            UploadScreen(
                uiModel = state,
                viewModel = viewModel
            )
        }
    }
}
