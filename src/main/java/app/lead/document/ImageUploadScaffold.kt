/*
 * Lays out the image-upload screen as a loader overlay wrapping a lazy column with a single item
 * of upload content. One dialog-visibility state is shared: it sets the overlay's visibility and
 * is also handed to the content as its uploading state. Tapping upload launches a coroutine in the
 * given scope to show the bottom sheet.
 */
package app.lead.document

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload.ImageUploadViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as e4

@Composable
internal fun ImageUploadScaffold(
    paddingValues: PaddingValues,
    dialogVisible: MutableState<Boolean>,
    uploadState: State<UiModel<Any>>,
    viewModel: ImageUploadViewModel,
    onEvent: (UploadState) -> Unit,
    scope: CoroutineScope,
    uploadController: e4,
) {
    // The overlay's visibility follows the dialog flag, the loader is always requested, and the
    // current upload state is passed in as its model.
    LoaderOverlay(
        modifier = Modifier.padding(paddingValues),
        uiModel = uploadState.value,
        showLoader = true,
        isVisible = dialogVisible.value,
        content = {
            LazyColumn {
                item {
                    ImageUploadContent(
                        viewModel = viewModel,
                        uploadingState = dialogVisible,
                        onUpload = { scope.launch { uploadController.show() } },
                        onEvent = onEvent
                    )
                }
            }
        }
    )
}
