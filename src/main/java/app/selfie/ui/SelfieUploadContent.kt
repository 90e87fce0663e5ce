package app.selfie.ui

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.LoaderOverlay
import app.widget.Button
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * The merchant's selfie (readable form of SelfieUploadScreen.kt, whose camera-and-crop form does
 * not compile): a photo taken with the camera, uploaded as document 189 (UploadDocumentContinuation).
 * Once uploaded the screen sends Proceed.
 */
@Composable
fun SelfieUploadScreen(viewModel: SelfieUploadViewModel, onNavigationEvent: (NavigationEvent) -> Unit) {
    val context = LocalContext.current
    val state by viewModel.submitState.collectAsState()
    val photo = remember { mutableStateOf<Bitmap?>(null) }
    val loading = remember { mutableStateOf(false) }
    loading.value = state.loading
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) photo.value = bitmap
    }

    LaunchedEffect(viewModel) {
        viewModel.events.collect { if (it is SelfieUploadViewModel.Event.Confirm) onNavigationEvent(NavigationEvent.Proceed) }
    }

    Scaffold(topBar = { TitleTopBar(title = stringResource(R.string.text_upload_selfie), showSelect = false, onClose = { onNavigationEvent(NavigationEvent.Proceed) }) }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = state) {
            Column(Modifier.fillMaxSize().padding(PaddingValues(dimensionResource(R.dimen.margin_regular)))) {
                photo.value?.let {
                    Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_120)))
                }
                Text(
                    stringResource(R.string.text_camera),
                    modifier = Modifier.fillMaxWidth().clickable { camera.launch(null) }.padding(dimensionResource(R.dimen.margin_large)),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1
                )
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_upload),
                    enabled = photo.value != null,
                    loading = loading,
                    onClick = {
                        val file = File(context.cacheDir, "selfie.jpg")
                        file.outputStream().use { photo.value!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        viewModel.viewModelScope.launch { viewModel.UploadDocumentContinuation(file.path) }
                    }
                )
            }
        }
    }
}
