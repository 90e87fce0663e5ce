/*
 * Upload screen for a store image: a Scaffold with an app bar hosts a scrollable form where the
 * user previews an image, opens a source dialog, crops the chosen file and submits it. The view
 * model's uiState flow is collected here and passed through StoreImageList and StoreImageItem into
 * UploadStoreImageContent. Local state holds the current image path and the dialog flag; the crop
 * launcher writes the cropped path into that state, and submit hands it to uploadPayload. Each
 * one-shot success flag on UiModel is cleared once handled, so a given success is acted on only
 * once.
 */
package app.kyc.store

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store.StoreImageViewModel
import com.renreren.model.ImageUploadResponse
import com.renreren.shared.result.UiModel
import app.widget.TopAppBar as AppBar
import app.widget.Button as AppButton
import app.widget.DialogSurface as CustomAlertDialog
import app.ui.ImagePicker as ImagePreview
import app.ui.UiModelContent
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.launch

/**
 * storeUrl holds either the remote URL from an upload response or a local path from the crop
 * result; it feeds both the preview and whether submit is enabled.
 */
@Composable
fun UploadStoreImageContent(
    uiModel: UiModel<out Any?>,
    viewModel: StoreImageViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center
    ) {
        val context = LocalContext.current
        val storeUrl: MutableState<String?> = rememberSaveable(init = NullStateProvider)
        val showDialog: MutableState<Boolean> = rememberSaveable(init = FalseStateProvider)
        // Registered here so the crop result lands in this composable's storeUrl and showDialog
        // states.
        val cropLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled or failed crop leaves both the dialog and the stored path unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                // Only the URI's path is kept, so the submit handler later treats it as a local
                // file rather than a remote one.
                val outputUri: Uri? = it.data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                showDialog.value = false
                if (outputUri != null) {
                    storeUrl.value = outputUri.path
                }
            }
        }

        // A successful ImageUploadResponse supplies the already uploaded store URL. The flag is
        // cleared during composition so later recompositions do not overwrite a newly cropped
        // local path with it.
        if (uiModel.isSuccessEnabled && uiModel.data is ImageUploadResponse) {
            storeUrl.value = (uiModel.data as ImageUploadResponse).store
            uiModel.isSuccessEnabled = false
        }
        val loading: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        // Copies the model's loading flag into the state the button observes, refreshed on every
        // recomposition with a new uiModel.
        loading.value = uiModel.loading

        // The preview receives the dialog flag as mutable state, the same flag the dialog's
        // dismiss action and the crop result reset to false.
        ImagePreview(storeUrl.value, showDialog, R.string.text_upload_store_image_msg)

        if (showDialog.value) {
            CustomAlertDialog(ClearFlagAction(showDialog)) {
                ChooseFromSection(context, cropLauncher)
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_large))

        // Submit is disabled while the path is null or empty.
        AppButton(
            text = stringResource(R.string.text_submit),
            isEnabled = !storeUrl.value.isNullOrEmpty(),
            loading = loading,
            onClick = {
                // Already uploaded (remote) images are not sent again
                val item =
                    if (storeUrl.value?.startsWith("http") == true) null else storeUrl.value
                viewModel.viewModelScope.launch {
                    // Runs in the view model's scope, so the upload outlives this composable. A
                    // path that begins with http is sent as null; a cropped local path is sent
                    // unchanged.
                    viewModel.uploadPayload(itemPath = item)
                }
            }
        )
    }
}

/**
 * A back event is sent both from the app bar and automatically after an upload result whose data
 * is a Boolean.
 */
@Composable
fun StoreImageScreen(
    model: StoreImageViewModel = viewModel(),
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            AppBar(
                stringResource(R.string.title_upload_store_image),
                onBackClick = BackNavigationAction(onNavigationEvent)
            )
        }
    ) {
        // Until the flow first emits, the screen shows a UiModel with loading set to true.
        val uiState = rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel<Any?>(loading = true))
        // A Boolean payload marks a finished upload
        if (uiState.value.isSuccessEnabled && uiState.value.data is Boolean) {
            // Cleared before navigating so the next recomposition does not handle this success
            // again and send a second back event.
            uiState.value.isSuccessEnabled = false
            onNavigationEvent(NavigationEvent.BackEvent)
        }
        // The list receives the State object rather than its value, so the item reads the newest
        // model itself.
        UiModelContent(Modifier.padding(it), uiState.value) {
            StoreImageList(model = model, uiState = uiState)
        }
    }
}
