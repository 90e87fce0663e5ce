/*
 * LazyColumn content lambda that adds exactly one item, the upload form drawn by
 * UploadItemContent.
 */
package app.chooser

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState as e4

class UploadLazyColumnContent(
    private val model: DocumentUploadViewModel,
    private val isLoading: MutableState<Boolean>,
    private val onEvent: (DocumentListItem) -> Unit,
    private val scope: CoroutineScope,
    private val controller: e4
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // with makes UploadItemContent the dispatch receiver, so its LazyItemScope extension
            // invoke can run inside the item block, whose implicit receiver supplies the
            // LazyItemScope.
            with(
                UploadItemContent(
                    model = model,
                    isLoading = isLoading,
                    onEvent = onEvent,
                    scope = scope,
                    controller = controller
                )
            ) {
                invoke()
            }
        }
    }
}
