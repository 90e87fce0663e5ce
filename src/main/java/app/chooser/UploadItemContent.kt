/*
 * Renders the document upload form as a lazy list item, bound to the view model's docForm and the
 * shared loading flag. Its register action is a ResetUploadLauncher, so triggering it shows the
 * bottom sheet again.
 */
package app.chooser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState as e4

class UploadItemContent(
    private val model: DocumentUploadViewModel,
    private val isLoading: MutableState<Boolean>,
    private val onEvent: (DocumentListItem) -> Unit,
    private val scope: CoroutineScope,
    private val controller: e4
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        DocumentUploadContent(
            model = model,
            docForm = model.docForm,
            loading = isLoading,
            onRegister = ResetUploadLauncher(scope, controller),
            onEvent = onEvent
        )
    }
}
