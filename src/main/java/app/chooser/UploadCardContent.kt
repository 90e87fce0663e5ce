/*
 * Composable body handed to the loader overlay that hosts the upload form in a LazyColumn. It only
 * forwards the model, loading flag, event callback, scope and sheet state to
 * UploadLazyColumnContent, which emits the single form item.
 */
package app.chooser

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState as e4

class UploadCardContent(
    private val model: DocumentUploadViewModel,
    private val isLoading: MutableState<Boolean>,
    private val onEvent: (DocumentListItem) -> Unit,
    private val scope: CoroutineScope,
    private val controller: e4
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            content = UploadLazyColumnContent(
                model = model,
                isLoading = isLoading,
                onEvent = onEvent,
                scope = scope,
                controller = controller
            )
        )
    }
}
