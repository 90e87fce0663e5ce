/*
 * Builds the PAN upload screen. PanCardScreen collects the view model's UI state and wraps it in a
 * scaffold with a top bar that has a back action, and PanCardContent renders the form from that
 * state. The form keeps the chosen image path, a cropping flag and the PAN field in saveable
 * state, fills them once from an UploadPANResponse, and sends both to the view model on submit. A
 * Boolean success result navigates back instead. Success flags are cleared on the shared model
 * object, so each result is acted on only once.
 */
package app.kyc.pan

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.renreren.mahaepay_aeps.R
import com.renreren.model.UploadPANResponse
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel
import com.renreren.shared.result.UiModel
import app.ui.ImagePicker
import app.ui.PanFieldState
import app.ui.Spacer
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle as rememberFlow
import app.widget.Button
import androidx.compose.ui.window.Dialog
import app.widget.ModifiedTextField as TextFieldWithLabel
import app.widget.TopAppBar

@Composable
fun PanCardContent(
    uiModel: UiModel<Any>,
    viewModel: PanCardViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center,
    ) {
        val context: Context = LocalContext.current
        // Holds either a local cropped-file path or, after a prefill, the server's image URL; the
        // submit step tells them apart.
        var pickedImagePath by rememberSaveable { mutableStateOf<String?>(null) }
        // Controls whether the source-choice dialog is shown; it is passed to ImagePicker as its
        // enabled state and reset by the dialog's dismiss and by a successful crop.
        val isCropping = rememberSaveable { mutableStateOf(false) }
        val panInputState = rememberSaveable { PanFieldState() }
        val cropLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultUri =
                    result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                // The dialog is closed here only on RESULT_OK; any other result code leaves it
                // open.
                isCropping.value = false
                resultUri?.let {
                    pickedImagePath = it.path
                }
            }
        }
        // Clearing the flag on the model stops later recompositions of the same model from
        // overwriting what the user has typed or picked since the prefill.
        if (uiModel.isSuccessEnabled && uiModel.data is UploadPANResponse) {
            val response = uiModel.data as UploadPANResponse
            panInputState.setText(response.panNo.pan)
            pickedImagePath = response.panNo.url
            uiModel.isSuccessEnabled = false
        }
        ImagePicker(
            imagePath = pickedImagePath,
            isEnabled = isCropping,
            contentLabel = R.string.text_upload_pan_card_msg,
        )
        if (isCropping.value) {
            Dialog(
                onDismissRequest = remember(isCropping) { ResetLoadingAction(isCropping) },
                content = {
                    PickerSection(
                        context = context,
                        launcher = cropLauncher
                    )
                },
            )
        }
        Spacer(height = dimensionResource(R.dimen.margin_regular))
        TextFieldWithLabel(
            state = panInputState,
            label = stringResource(R.string.text_pan_number),
            contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
        )
        // The button gets a state holder, which is refreshed from the model's loading flag on each
        // composition.
        val loading = remember { mutableStateOf(false) }
        loading.value = uiModel.loading
        Spacer(height = dimensionResource(R.dimen.margin_large))
        Button(
            text = stringResource(R.string.text_submit),
            isEnable = panInputState.isValid() && !pickedImagePath.isNullOrEmpty(),
            loading = loading,
            onClick = {
                viewModel.submit(
                    panNumber = panInputState.getText(),
                    imagePath = pickedImagePath?.takeUnless { it.startsWith("http") },
                )
            },
        )
    }
}

@Composable
fun PanCardScreen(
    viewModel: PanCardViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    onNavigationEvent: (NavEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_upload_pan),
                onBackClick = remember(onNavigationEvent) { BackClickAction(onNavigationEvent) },
            )
        },
    ) {
        // Until the flow emits, the screen shows an initial model with null data.
        val uiState = rememberFlow(viewModel.uiState).collectAsState(UiModel<Any>(null, true))
        // A Boolean payload marks a finished submission. The flag is cleared first so that
        // recomposition does not send a second back event.
        if (uiState.value.isSuccessEnabled && uiState.value.data is Boolean) {
            uiState.value.isSuccessEnabled = false
            onNavigationEvent(NavEvent.BackPressed)
        }
        UiModelContent(
            modifier = Modifier.padding(it),
            uiModel = uiState.value,
        ) {
            PanCardColumn(viewModel, uiState)
        }
    }
}
