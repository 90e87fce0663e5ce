/*
 * Composable that shows the document type chooser from loaded type data and routes each selection
 * to form prefill. It reads documentTypesState during composition, so a new UiModel recomposes the
 * list. A chosen type goes to DocumentTypeSelectedHandler, which launches PrefillDocumentEffect in
 * the given scope.
 */
package app.chooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import app.lead.document.DocumentTypeList
import com.renreren.model.DocDetailsItem
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DocumentTypeListContent(
    private val documentTypesState: State<UiModel<List<GalraVikTypeData>>>,
    private val scope: CoroutineScope,
    private val model: DocumentUploadViewModel,
    private val controller: ModalBottomSheetState,
    private val documentsState: State<UiModel<List<DocDetailsItem>>>
) {
    @Composable
    operator fun invoke() {
        val list = documentTypesState.value.data
        // Nothing is drawn while the type data is null, but an empty list still reaches
        // DocumentTypeList.
        if (list != null) {
            DocumentTypeList(
                list = list,
                onSelect = DocumentTypeSelectedHandler(
                    scope = scope,
                    model = model,
                    controller = controller,
                    documentsState = documentsState
                )
            )
        }
    }
}
