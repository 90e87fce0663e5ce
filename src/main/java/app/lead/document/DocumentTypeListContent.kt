/*
 * Shows the loaded document types as a selectable list; picking one clears both stored document
 * links and then closes the upload bottom sheet.
 */
package app.lead.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload.ImageUploadViewModel
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

@Composable
internal fun DocumentTypeListContent(
    documentTypesState: State<UiModel<List<GalraVikTypeData>>>,
    scope: CoroutineScope,
    viewModel: ImageUploadViewModel,
    uploadController: ModalBottomSheetState,
) {
    // Nothing is drawn while the state carries no data list.
    documentTypesState.value.data?.let {
        DocumentTypeList(
            list = it,
            onSelect = {
                scope.launch {
                    // The links are cleared inside the launched coroutine because hide suspends
                    // until the sheet has finished closing, so the reset happens before the sheet
                    // closes.
                    viewModel.firstDocLink.value = ""
                    viewModel.secondDocLink.value = ""
                    uploadController.hide()
                }
            }
        )
    }
}
