/*
 * Shows a screen that lists device activation manuals and lets the user download one.
 * DownloadManualRoute collects the view model's state flow and hands each model to
 * DownloadManualContent. That composable takes the manual list from the model's data and draws one
 * ManualItemRow per entry. A row's menu sends the chosen file type's extension back up, and
 * downloadManual is then called with the hosting activity, the manual and that extension, with a
 * toast from its callback. The screen must run inside a Hilt fragment whose base context is an
 * AppCompatActivity.
 */
package app.device.manual

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pos.download.DownloadManualViewModel
import com.renreren.model.DeviceManualUrl
import com.renreren.model.GetDeviceTypeManual
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.FileType
import app.ui.showImagePicker
import app.ui.UiModelContent
import app.device.manual.UiState
import app.ui.rememberFlowWithLifecycle
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.widget.TopAppBar

@Composable
fun DownloadManualContent(uiModel: UiModel<out Any>) {
    // The plain context is kept apart because the completion toast uses it.
    val context = LocalContext.current
    // Hilt wraps the fragment's context; the hosting activity is its base context
    val baseContext = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext
    // The cast throws ClassCastException if the base context is not an AppCompatActivity, and both
    // showImagePicker and downloadManual need that activity.
    val fragmentContext = (baseContext as AppCompatActivity)
    val contentModifier = Modifier
        .padding(dimensionResource(id = R.dimen.margin_medium))
        .fillMaxSize()
    // The current model's manuals, if it carries them, else none. Read from the model on each
    // recomposition, so a recreated screen shows them too.
    val manualDataId = (uiModel.data as? GetDeviceTypeManual)?.deviceManualUrl ?: emptyList()
    Column (modifier = contentModifier, content = {
        Text(
            text = stringResource(R.string.text_download_activation_manual),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
            style = MaterialTheme.typography.h6,
        )
        Box {
            // With an empty list only the heading shows; a model whose data is not a
            // GetDeviceTypeManual, for example, yields zero rows.
            LazyColumn(content = {
                items(manualDataId) { manualItem ->
                    ManualItemRow(manualItem, fragmentContext) { fileExtension ->
                        downloadManual(fragmentContext, manualItem, fileExtension) {
                            // Shown from the callback passed to downloadManual, so it appears
                            // whenever that function invokes it.
                            Toast.makeText(context, R.string.text_download_complete, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
    })
}

/**
 * Lays out one manual per row: the label takes nine tenths of the width left after padding and the
 * menu box one tenth, because weights 0.9 and 0.1 split it 9:1.
 */
@Composable
fun ManualItemRow(
    manualItem: DeviceManualUrl,
    fragmentContext: AppCompatActivity,
    onDownloadManual: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), content = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular))
        ) {
            Text(
                text = manualItem.deviceType,
                modifier = Modifier.weight(0.9f),
                style = MaterialTheme.typography.body2,
            )
            Box(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.load_image_small))
                    .weight(0.1f)
            ) {
                // The selection lambda maps the picked FileType to its extension, so
                // onDownloadManual receives a string rather than the FileType.
                showImagePicker(
                    fragmentContext,
                    Pair(false, FileType.PDF),
                    { fileType: FileType -> onDownloadManual(fileType.extension) }
                ) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
        }
        Divider()
    })
}

/**
 * Back clicks emit UiState.Empty to onNavigationEvent, and the view model comes from Hilt unless a
 * caller passes one.
 */
@Composable
fun DownloadManualRoute (
    downloadManualViewModel: DownloadManualViewModel = hiltViewModel(),
    onNavigationEvent: (UiState) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_download_manual),
                onBackClick = {
                    onNavigationEvent(UiState.Empty)
                }
            )
        }, content = {
            val uiState by rememberFlowWithLifecycle(downloadManualViewModel.downloadUiState)
                .collectAsState(initial = UiModel<Any>(null, true))
            UiModelContent(
                Modifier.padding(it),
                uiState,
                isLoading = uiState.loading
            ) {
                // Receives every emitted state; the list follows the state's data.
                DownloadManualContent(uiState)
            }
        }
    )
}
