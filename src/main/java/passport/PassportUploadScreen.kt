package passport

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import app.passport.CropResultHandler
import app.passport.DefaultImageFactory
import app.passport.FrontSideSelector
import app.passport.ImagePickerContent
import app.passport.PassportUploadEvent
import app.passport.ResetDialogAction
import app.passport.SubmitPassportAction
import app.ui.ImagePicker as imagePickerCard
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.util.updateLoadingState
import app.widget.Button
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport.PassportUploadViewModel
import com.renreren.model.ImageUploadResponse
import com.renreren.shared.result.UiModel

/**
 * The passport upload: both sides (each picked, then cropped) and the passport number. Back sends
 * FrontSideEvent; a finished upload sends BackSideEvent (back to the KYC dashboard).
 */
@Composable
fun passportUploadScreen(viewModel: PassportUploadViewModel, onEvent: (PassportUploadEvent) -> Unit) {
    Scaffold(
        topBar = { TopAppBar(title = stringResource(R.string.title_upload_passport), onBack = FrontSideSelector(onEvent)) }
    ) { paddingValues ->
        val state = rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel(isLoading = true))
        // Only the upload's Boolean data closes the screen; the fetched passport prefills the form.
        if (state.value.isSuccessEnabled && state.value.data is Boolean) {
            state.value.isSuccessEnabled = false
            onEvent(PassportUploadEvent.BackSideEvent)
        }
        LoaderOverlay(modifier = Modifier.padding(paddingValues), state.value) {
            LazyColumn {
                item { passportUploadForm(state.value, viewModel) }
            }
        }
    }
}

@Composable
private fun passportUploadForm(uiModel: UiModel<Any>, viewModel: PassportUploadViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val uploading = remember { mutableStateOf(false) }
        updateLoadingState(uiModel, uploading)
        val context = LocalContext.current
        val frontPath = rememberSaveable { mutableStateOf<String?>(null) }
        val backPath = rememberSaveable { mutableStateOf<String?>(null) }
        val frontDialog = rememberSaveable { mutableStateOf(false) }
        val backDialog = rememberSaveable { mutableStateOf(false) }
        val passportNumber = rememberSaveable(init = DefaultImageFactory)
        val pendingSide = remember { mutableStateOf<String?>(null) }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CropResultHandler(pendingSide, frontDialog, backDialog, frontPath, backPath)
        )

        // The passport on file fills the form once.
        val data = uiModel.data
        if (data is ImageUploadResponse && uiModel.isSuccessEnabled) {
            frontPath.value = data.proof.furl?.toString()
            backPath.value = data.proof.burl?.toString()
            passportNumber.setText(data.proof.id.toString())
            uiModel.isSuccessEnabled = false
        }

        imagePickerCard(frontPath.value, frontDialog, msg = R.string.text_upload_front_image_msg)
        Spacer(_height = dimensionResource(R.dimen.margin_regular))
        imagePickerCard(backPath.value, backDialog, msg = R.string.text_upload_back_image_msg)
        // The crop's result goes to the side whose source dialog is open.
        if (frontDialog.value) {
            pendingSide.value = "FRONTSIDE"
            Dialog(onDismissRequest = ResetDialogAction(frontDialog)) { ImagePickerContent(context, launcher).invoke() }
        }
        if (backDialog.value) {
            pendingSide.value = "BACKSIDE"
            Dialog(onDismissRequest = ResetDialogAction(backDialog)) { ImagePickerContent(context, launcher).invoke() }
        }
        ModifiedTextField(
            state = passportNumber,
            label = stringResource(R.string.text_passport_number),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.Characters,
            maxLines = 1
        )
        Spacer(_height = dimensionResource(R.dimen.margin_large))
        Button(
            label = stringResource(R.string.text_submit),
            isEnable = !frontPath.value.isNullOrEmpty() && !backPath.value.isNullOrEmpty() && passportNumber.isValid(),
            loading = uploading,
            onClick = SubmitPassportAction(passportNumber, frontPath, backPath, viewModel)
        )
    }
}
