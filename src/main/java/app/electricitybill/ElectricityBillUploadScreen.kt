/*
 * Shows a screen where the user picks an image, crops it with uCrop, enters a consumer number and
 * submits both to the view model as an electricity bill upload. UploadScreen collects the view
 * model's UI state with lifecycle awareness and wraps the content in a loader overlay. It then
 * passes the collected State into a LazyColumn builder, so UploadContent reads the latest value.
 * UploadContent keeps the image path and the dialog flag in saveable state, fills them from crop
 * results or from an ImageUploadResponse, and starts the upload. A success carrying Boolean data
 * sends NavEvent.Done through onNavigationEvent.
 */
package app.electricitybill

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity.ElectricityBillUploadViewModel
import com.renreren.model.ImageUploadResponse
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.UiModel
import com.yalantis.ucrop.UCropActivity
import app.ui.ImageCropUtils
import app.ui.LoaderOverlay
import app.ui.RegexField as TextfieldData
import app.util.updateLoadingState
import app.ui.ImagePicker as imagePickerCard
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.DialogSurface
import app.widget.FilePickerSources
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import kotlinx.coroutines.launch
import java.io.File

@Composable
fun UploadScreen(
    model: ElectricityBillUploadViewModel = viewModel(),
    onNavigationEvent: (NavEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_upload_electricity_bill),
                onBackClick = { onNavigationEvent(NavEvent.Back) })
        }
    ) { paddingValues ->

        val collectAsState = rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(null, true))
        val uiState = collectAsState.value

        // The flag is cleared on the shared state object before navigating. Without this, a
        // recomposition seeing the same state would fire Done again.
        if (uiState.isSuccessEnabled && uiState.data is Boolean) {
            uiState.isSuccessEnabled = false
            onNavigationEvent.invoke(NavEvent.Done)
        }

        LoaderOverlay(
            Modifier.padding(paddingValues),
            uiState) {

            // UploadScreenLazyList receives the State itself rather than its value, so the single
            // list item reads uiState.value when it composes.
            LazyColumn(content = UploadScreenLazyList(model, collectAsState))
        }
    }
}

@Composable
fun UploadContent(
    uiState: UiModel<Any?>,
    model: ElectricityBillUploadViewModel
) {
    Column(
        Modifier.fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment =
            Alignment.CenterHorizontally
    ) {

        // The same isAttempt state is updated from uiState here and drives the submit button's
        // loading indicator below.
        val isAttempt = remember { mutableStateOf(false) }
        updateLoadingState(uiState, isAttempt)

        val context = LocalContext.current

        // Survives configuration changes. It holds a local file path from a crop result or a URL
        // string from an upload response. Null means no image yet.
        val croppedImagePath = rememberSaveable {
            mutableStateOf<String?>(null)
        }
        val showFileSelectionDialog = rememberSaveable {
            mutableStateOf(false)
        }

        // The consumer number field. Its text becomes the payload uid, and its isValid() result
        // gates the submit button.
        val tfData = rememberSaveable {
            TextfieldData(30, 5, null, 25)
        }

        // Only RESULT_OK is handled. A cancelled crop leaves the dialog open and the earlier path
        // unchanged. The output URI is read under the same extra key the launch intent sets, and a
        // null URI also keeps the earlier path.
        val cropActivityResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultUri: Uri? = it.data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                showFileSelectionDialog.value = false
                resultUri?.let {
                    croppedImagePath.value = it.path
                }
            }
        }

        // An upload response replaces the image with the returned furl and the field text with the
        // proof id. The flag is then cleared so these values are not re-applied on every
        // recomposition. A null furl clears the path, which disables submit.
        if (uiState.isSuccessEnabled && uiState.data is ImageUploadResponse) {
            val imageUploadResponse = uiState.data as ImageUploadResponse
            croppedImagePath.value = imageUploadResponse.proof.furl?.toString()
            tfData.setText(imageUploadResponse.proof.id.toString())
            uiState.isSuccessEnabled = false
        }


        // The picker card shares showFileSelectionDialog, which is how the selection dialog below
        // gets opened.
        imagePickerCard(
            croppedImagePath.value,
            showFileSelectionDialog,
            R.string.text_upload_electricity_bill_image_msg
        )

        // File Selection Dialog
        if (showFileSelectionDialog.value) {
            DialogSurface(
                onDismiss = {
                    showFileSelectionDialog.value = false
                }) {
                Column(
                    Modifier.padding(
                        top = dimensionResource(R.dimen.margin_large),
                        bottom = dimensionResource(R.dimen.margin_regular)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.text_choose_from),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large))
                    )

                    // Each chosen source is decoded to a bitmap and re-saved to cache before
                    // cropping. If saving yields a null URI, no crop is launched and the dialog
                    // stays open.
                    FilePickerSources(false) { sourceUri ->

                        // 1. Convert sourceUri to Bitmap
                        val bitmap = ImageCropUtils.getBitmapFromUri(sourceUri, context)

                        // 2. Convert Bitmap back to a temporary URI file path
                        val srcUri = ImageCropUtils.saveBitmapToCache(context, bitmap)

                        if (srcUri != null) {
                            // 3. Create output file
                            val outUri = ImageCropUtils.createOutputUri(context)

                            // 4. Launch uCrop
                            val cropIntent = Intent(context, UCropActivity::class.java).apply {

                                putExtra("com.yalantis.ucrop.InputUri", srcUri)
                                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                                putExtra(
                                    "com.yalantis.ucrop.AspectRatioOptions",
                                    ImageCropUtils.aspectRatioOptions()
                                )
                                putExtra("com.yalantis.ucrop.OutputUri", outUri)
                            }
                            cropActivityResult.launch(cropIntent)
                        }
                    }
                }
            }
        }

        ModifiedTextField(
            state = tfData,
            label = stringResource(R.string.text_consumer_number),
            padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.margin_large)))

        // Enabled only when the path is non-null and non-empty and the consumer number validates.
        // For example, a null path gives "" through orEmpty(), so the button stays disabled.
        Button(
            text = stringResource(R.string.text_submit),
            enabled = croppedImagePath.value.orEmpty()
                .isNotEmpty() && tfData.isValid(),
            loading = isAttempt
        ) {
            val sessionId = tfData.text
            // A path starting with "http" can only come from the upload response above, so it is
            // sent as a null front file. A local cropped path is sent as filePathFront.
            val imageUrl = if (croppedImagePath.value?.startsWith("http") == true) {
                null
            } else {
                croppedImagePath.value
            }

            // The upload type is fixed to "electricity_bill", and only the front image slot is
            // used.
            val photoItem = LeadImageUploadPayload(
                uid = sessionId,
                mobileNumber = null,
                name = null,
                uploadType = "electricity_bill",
                filePathFront = imageUrl,
                filePathBack = null
            )

            // Running in viewModelScope means leaving composition does not cancel the upload. It
            // is cancelled only when the view model is cleared.
            model.viewModelScope.launch { uploadElectricityBillInfoCoroutine(model, photoItem) }
        }
    }
}
