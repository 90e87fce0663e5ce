/*
 * Fills the view model's document form, link states and two-sided flag for a chosen type, then
 * hides the bottom sheet. Values come from an uploaded document with the same mapping id when one
 * exists. Otherwise they come from the type itself, with both links cleared.
 */
package app.chooser

import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import com.renreren.model.DocDetailsItem
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import androidx.compose.material.ModalBottomSheetState

class PrefillDocumentEffect(
    private val model: DocumentUploadViewModel,
    private val documentType: GalraVikTypeData,
    private val controller: ModalBottomSheetState,
    private val documentsState: State<UiModel<List<DocDetailsItem>>>
) {
    suspend operator fun invoke() {
        val docList = documentsState.value.data
        // Prefill from an already uploaded document of this type, otherwise from the type itself
        val matchedDoc = docList?.find { it.mappingId == documentType.docMapId }
        if (matchedDoc != null) {
            model.docForm.setText(matchedDoc.label ?: "")
            // The hint carries the mapping id as text, so a docMapId of 7 gives the hint "7".
            model.docForm.hint = matchedDoc.mappingId.toString()
            model.firstDocLink.value = matchedDoc.firstDocLink
            model.secondDocLink.value = matchedDoc.secondDocLink
            // Only the exact side value "both" marks a two-sided document.
            model.isBothSides.value = matchedDoc.description.side == "both"
        } else {
            model.docForm.setText(documentType.label)
            model.docForm.hint = documentType.docMapId.toString()
            model.firstDocLink.value = ""
            model.secondDocLink.value = ""
            model.isBothSides.value = documentType.description.side == "both"
        }
        // The sheet is hidden only after every field is set, and this call suspends until the hide
        // finishes.
        controller.hide()
    }
}
