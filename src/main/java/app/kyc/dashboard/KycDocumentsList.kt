/*
 * Adds the whole document checklist to a lazy list as one single item, passing every argument
 * through to KycDocumentsContent unchanged, so the checklist scrolls as one block.
 */
package app.kyc.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel

fun LazyListScope.KycDocumentsList(
    panCardChecked: State<Boolean>,
    onEvent: (KycEvent) -> Unit,
    addressChecked: State<Boolean>,
    uiModel: UiModel<*>,
    storeImageChecked: State<Boolean>
) {
    item {
        KycDocumentsContent(
            panCardChecked = panCardChecked,
            onEvent = onEvent,
            addressChecked = addressChecked,
            uiModel = uiModel,
            storeImageChecked = storeImageChecked
        )
    }
}
