/*
 * Turns a document type selection into a coroutine on the given scope that prefills the upload
 * form and then hides the bottom sheet. A coroutine is needed because PrefillDocumentEffect
 * suspends on ModalBottomSheetState.hide. The handler returns at once, and each selection starts
 * its own coroutine.
 */
package app.chooser

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import com.renreren.model.DocDetailsItem
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.compose.material.ModalBottomSheetState

class DocumentTypeSelectedHandler(
    private val scope: CoroutineScope,
    private val model: DocumentUploadViewModel,
    private val controller: ModalBottomSheetState,
    private val documentsState: State<UiModel<List<DocDetailsItem>>>
) : (GalraVikTypeData) -> Unit {
    override fun invoke(documentType: GalraVikTypeData) {
        scope.launch {
            PrefillDocumentEffect(
                model = model,
                documentType = documentType,
                controller = controller,
                documentsState = documentsState
            ).invoke()
        }
    }
}
