/*
 * Collects a driving licence's front image, back image and number, then hands them to the view
 * model for submission. DrivingLicenseUploadScreen collects the view model's uiState as a UiModel
 * and shows DrivingLicenseUploadContent under a loader overlay. The content keeps each side's file
 * path and dialog flag in saveable state and passes the flags to the picker cards. While a flag is
 * true, a source dialog is shown, and its activity result goes to CropResultHandler together with
 * those states. Submit is enabled only when both paths are non-empty and the number is valid.
 */
package app.kyc.license

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.license.DrivingLicenseUploadViewModel
import com.renreren.model.ImageUploadResponse
import com.renreren.shared.result.UiModel
import app.ui.ImagePicker as imagePickerCard
import app.ui.rememberFlowWithLifecycle
import app.ui.LoaderOverlay
import app.ui.RegexField
import app.ui.Spacer
import app.util.updateLoadingState
import androidx.compose.ui.window.Dialog
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.widget.Button
import app.widget.ModifiedTextField
import app.widget.TopAppBar

@Composable
fun DrivingLicenseUploadScreen(model: DrivingLicenseUploadViewModel = viewModel(), onNavigationEvent: (UploadAction) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_upload_driving_license),
                onBack = { onNavigationEvent(UploadAction.Dismiss) }
            )
        }
    ) { paddingValues ->
        val state = rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(isLoading = true))
        // Only Boolean data sends Confirm; other data, such as an ImageUploadResponse, is left for
        // DrivingLicenseUploadContent to consume.
        if (state.value.isSuccessEnabled) {
            state.value.data?.let {
                if (it is Boolean) {
                    // The flag is cleared before navigating, so a recomposition that sees the same
                    // state does not send Confirm a second time.
                    state.value.isSuccessEnabled = false
                    onNavigationEvent(UploadAction.Confirm)
                }
            }
        }
        LoaderOverlay(modifier = Modifier.padding(paddingValues), state.value) {
            LazyColumn {
                item {
                    DrivingLicenseUploadContent(state.value, model)
                }
            }
        }
    }
}

@Composable
fun DrivingLicenseUploadContent(uiModel: UiModel<Any>, viewModel: DrivingLicenseUploadViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The uiModel is passed to updateLoadingState with this flag, and the submit button then
        // uses the flag as its loading state.
        val uploading = remember { mutableStateOf(false) }
        updateLoadingState(uiModel, uploading)
        val context = LocalContext.current
        // These use rememberSaveable, so the chosen paths, open dialogs and typed number survive
        // configuration changes; doctype below uses plain remember and starts again from an empty
        // string.
        var frontSideFile: MutableState<String?> = rememberSaveable { mutableStateOf(null) }
        var backSideFile: MutableState<String?> = rememberSaveable { mutableStateOf(null) }
        val frontSelect = rememberSaveable { mutableStateOf(false) }
        val backSelect = rememberSaveable { mutableStateOf(false) }
        val licenseNumber = rememberSaveable { RegexField() }
        // Set to FRONTSIDE or BACKSIDE while that side's dialog is composed, and passed to
        // CropResultHandler along with both flags and both paths.
        var doctype = remember { mutableStateOf<String?>("") }

        // The picked image goes to the side whose source dialog was opened last
        // The crop screen's result goes to the side whose source dialog was opened last.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
            CropResultHandler(doctype, frontSelect, backSelect, frontSideFile, backSideFile))

        // Prefills the form from a fetched ImageUploadResponse: furl and burl become the side
        // paths, and a null URL leaves that side null, which keeps submit disabled. The id's
        // string form fills the number field, and the flag is cleared so later edits are not
        // overwritten on the next recomposition.
        uiModel.data?.let {
            if (it is ImageUploadResponse && uiModel.isSuccessEnabled) {
                frontSideFile.value = it.proof.furl?.toString()
                backSideFile.value = it.proof.burl?.toString()
                licenseNumber.setText(it.proof.id.toString())
                uiModel.isSuccessEnabled = false
            }
        }

        imagePickerCard(frontSideFile.value, frontSelect, msg = R.string.text_upload_front_image_msg)
        Spacer(_height = dimensionResource(R.dimen.margin_regular))
        imagePickerCard(backSideFile.value, backSelect, msg = R.string.text_upload_back_image_msg)
        // If both flags were true, both dialogs would be composed, and doctype would end as
        // BACKSIDE because that assignment runs last.
        if (frontSelect.value) {
            uploadSideSection(launcher, frontSelect, context)
            doctype.value = "FRONTSIDE"
        }
        if (backSelect.value) {
            uploadSideSection(launcher, backSelect, context)
            doctype.value = "BACKSIDE"
        }
        ModifiedTextField(
            state = licenseNumber,
            label = stringResource(R.string.text_driving_license_number),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            maxLines = 1
        )
        Spacer(_height = dimensionResource(R.dimen.margin_large))

        // Example: front path set, back path "" gives isNullOrEmpty true for the back side, so the
        // button stays disabled whatever the number is.
        val isSubmitEnable = (!frontSideFile.value.isNullOrEmpty() && !backSideFile.value.isNullOrEmpty() && licenseNumber.isValid())
        Button(
            label = stringResource(R.string.text_submit),
            isEnable = isSubmitEnable,
            loading = uploading,
            onClick = SubmitLicenseAction(licenseNumber, frontSideFile, backSideFile, viewModel)
        )
    }
}

/**
 * Dismissing the dialog clears only the flag passed in, so the other side's dialog state is
 * untouched.
 */
@Composable
fun uploadSideSection(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, getImage: MutableState<Boolean>, context: Context) {
    Dialog(onDismissRequest = { getImage.value = false }) {
        ChooseSourceContent(context, launcher)
    }
}
