/*
 * Builds a KYC document step as a Compose screen. The user picks a document type, enters a
 * document number, picks an image into a cache file, uploads it, and then submits. RegisterScreen
 * collects the view model's uiState and hands it to KycContent. KycContent holds the form's local
 * state, calls uploadDocument and submitKyc on the view model, and reacts to the data each success
 * returns. isUploadEnabled and resetFields read and clear that shared local state.
 */
package app.sysatro

import android.graphics.Bitmap
import android.graphics.DashPathEffect
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect as asComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.model.ExtCustomerDetails
import com.renreren.shared.result.UiModel
import app.ui.ProgressSpinner as CircularLoader
import common.DocumentImagePreview
import common.DropdownFieldState
import app.ui.RegexField as InputFieldState
import app.ui.UiModelContent as ScreenContainer
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.DialogSurface as AppDialog
import app.widget.TopAppBar as AppTopBar
import app.widget.DropDownField as DropdownField
import app.widget.ModifiedTextField as InputField
import app.widget.AlertDialog as MessageDialog
import app.widget.Button as SmallButton
import app.widget.Button as SubmitButton

/**
 * Wraps the form in a scaffold whose top-bar back action sends SubmitEvent to the caller, not a
 * plain back event.
 */
@Composable
fun RegisterScreen(
    model: SysaTroRegisterViewModel = hiltViewModel(),
    onNavigation: (SysaTroEvent) -> Unit
) {
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_gold),
                onBackClick = { onNavigation(SysaTroEvent.SubmitEvent) }
            )
        }
    ) { paddingValues ->
        val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel<Any>(loading = false))
        // The overlay loader appears while either the screen-level flag or the button-level flag
        // is set.
        ScreenContainer(
            Modifier.padding(paddingValues),
            uiState,
            isLoading = uiState.loading || uiState.buttonLoader,
            // The clickable-through loader variant is used only while nothing is loading
            loaderType = if (!uiState.buttonLoader && !uiState.loading) {
                LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER
            } else {
                LoaderType.NON_CLICKABLE_FULLSCREEN
            }
        ) {
            // KycContent gets the same uiState object, so its success handling and loader flags
            // follow each emission.
            KycContent(model, uiState, onNavigation)
        }
    }
}

/**
 * True only when the number and type are valid, a document path is non-empty, and it has not been
 * uploaded yet. For example, a valid form with path "/cache/x.jpg" and isUploaded true gives
 * false.
 */
fun isUploadEnabled(
    documentNumber: InputFieldState,
    documentType: DropdownFieldState,
    documentPath: MutableState<String?>,
    isUploaded: MutableState<Boolean>
): Boolean {
    return documentNumber.isValid() && documentType.isValid() &&
        !documentPath.value.isNullOrEmpty() && !isUploaded.value
}

/**
 * Owns the form's state in composition-local holders. Most of them use remember, so they are lost
 * when the activity is recreated; only showPicker uses rememberSaveable.
 */
@Composable
fun KycContent(
    model: SysaTroRegisterViewModel,
    uiModel: UiModel<*>,
    onNavigation: (SysaTroEvent) -> Unit
) {
    val context = LocalContext.current
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val showPicker = rememberSaveable { mutableStateOf(false) }
    val uploadIcon = remember { mutableStateOf(R.drawable.ic_upload_) }
    val documentPath = remember { mutableStateOf<String?>(null) }
    val documentNumber = remember { InputFieldState() }
    val documentType = remember { DropdownFieldState() }
    // GetContent returns a content Uri, or null when the user backs out of the chooser.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        showPicker.value = false
        if (uri != null) {
            // A copy of the picked content in the app's cache: uploadDocument sends that file, and
            // the preview is decoded from it.
            documentPath.value = copyToCache(context, uri)
            // decodeFile returns null for content it cannot decode, which leaves the preview
            // without a bitmap even though a path is set.
            bitmap.value = android.graphics.BitmapFactory.decodeFile(documentPath.value)
        }
    }
    // A non-empty value shows the message dialog at the end of this function; dismissing it sets
    // the value back to "".
    val message = remember { mutableStateOf("") }
    val isUploaded = remember { mutableStateOf(false) }
    val buttonLoading = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    // These are overwritten from uiModel on every recomposition, so they mirror the view model
    // rather than hold their own state.
    buttonLoading.value = uiModel.buttonLoader
    loading.value = uiModel.loading
    // Starts as an empty list, so the dropdown has no items until the flow emits.
    val documentTypes by rememberFlowWithLifecycle(model.documentTypes).collectAsState(emptyList())

    // The flag is cleared on the shared uiModel before acting, so later recompositions with the
    // same object do not handle this result again.
    if (uiModel.isSuccessEnabled) {
        uiModel.isSuccessEnabled = false
        val data = uiModel.data
        // A String result is the upload reply: it is shown as a message and unlocks Submit. An
        // ExtCustomerDetails result closes the flow. Any other type only clears the flag.
        if (data is String) {
            message.value = data
            isUploaded.value = true
        } else if (data is ExtCustomerDetails) {
            onNavigation(SysaTroEvent.DismissEvent)
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
        DropdownField(
            state = documentType,
            label = stringResource(R.string.text_kyc_document),
            items = documentTypes,
            onSelect = { resetFields(documentPath, bitmap, uploadIcon, isUploaded) }
        )
        VerticalSpacer()
        InputField(
            state = documentNumber,
            label = stringResource(R.string.text_document_id),
            singleLine = true
        )
        // The upload area only appears once both the number and the type pass validation.
        if (documentNumber.isValid() && documentType.isValid()) {
            // Draws a 3px outline with 10px dashes and 10px gaps; the Android DashPathEffect is
            // converted to its Compose form.
            val dashedStroke = Stroke(
                width = 3.0F,
                miter = 1.0F,
                pathEffect = DashPathEffect(floatArrayOf(10.0F, 10.0F), 0.0F).asComposePathEffect()
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_large))
            Box(
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_200)),
                contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawRoundRect(color = Color.Gray, style = dashedStroke)
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = dimensionResource(R.dimen.margin_medium),
                        bottom = dimensionResource(R.dimen.margin_medium)
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.upload_kyc_document, documentType.selectedValue()),
                        style = MaterialTheme.typography.caption.copy(fontSize = 14.sp)
                    )
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    // hasDocument checks the path, not the bitmap, so a file that fails to decode
                    // still counts as present.
                    DocumentImagePreview(
                        bitmap = bitmap.value,
                        placeholder = painterResource(uploadIcon.value),
                        hasDocument = !documentPath.value.isNullOrEmpty(),
                        cornerRadius = dimensionResource(R.dimen.round_corner_medium),
                        size = dimensionResource(R.dimen.dp_80),
                        onRemove = { resetFields(documentPath, bitmap, uploadIcon, isUploaded) },
                        onClick = { showPicker.value = true }
                    )
                    // While loading, a spinner replaces both the upload button and the choose
                    // button.
                    if (loading.value) {
                        CircularLoader(
                            color = MaterialTheme.colors.primary.copy(alpha = 0.8F),
                            modifier = Modifier.size(dimensionResource(R.dimen.progress_bar_small))
                        )
                    } else if (!documentPath.value.isNullOrEmpty()) {
                        VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
                        Column {
                            SmallButton(
                                modifier = Modifier.wrapContentWidth()
                                    .height(dimensionResource(R.dimen.button_height_small)),
                                text = stringResource(R.string.text_upload),
                                enabled = isUploadEnabled(documentNumber, documentType, documentPath, isUploaded),
                                isLoading = false,
                                onClick = { model.uploadDocument(documentPath.value, documentNumber, documentType) }
                            )
                        }
                    } else {
                        // With no document yet, this button only opens the picker dialog; the
                        // launcher itself runs from that dialog.
                        SmallButton(
                            modifier = Modifier.wrapContentHeight(),
                            text = stringResource(R.string.text_choose_file),
                            isLoading = false,
                            onClick = { showPicker.value = true }
                        )
                    }
                }
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // Submit depends only on isUploaded and the number's validity. The type is enforced
        // indirectly, because isUploaded can only become true through an upload, which needs a
        // valid type.
        SubmitButton(
            text = stringResource(R.string.text_submit),
            enabled = isUploaded.value && documentNumber.isValid(),
            loading = buttonLoading,
            onClick = { model.submitKyc(documentNumber, documentType) }
        )
    }

    // The dialog stays open until it is dismissed or the launcher's result callback clears
    // showPicker.
    if (showPicker.value) {
        AppDialog(
            onDismiss = { showPicker.value = false }
        ) {
            TextButton(onClick = { launcher.launch("image/*") }) {
                Text(text = stringResource(R.string.text_choose_file))
            }
        }
    }
    if (message.value.isNotEmpty()) {
        MessageDialog(
            message = message.value,
            onDismiss = { message.value = "" }
        )
    }
}

/**
 * Clears the picked document and its upload status. The path becomes "" rather than null, and
 * every check here uses isNullOrEmpty, so both mean no document. For example, after a reset the
 * Choose File button shows again, because documentPath.value.isNullOrEmpty() is true.
 */
fun resetFields(
    documentPath: MutableState<String?>,
    bitmap: MutableState<Bitmap?>,
    uploadIcon: MutableState<Int>,
    isUploaded: MutableState<Boolean>
) {
    documentPath.value = ""
    bitmap.value = null
    // Puts back the same drawable the holder starts with.
    uploadIcon.value = R.drawable.ic_upload_
    isUploaded.value = false
}
