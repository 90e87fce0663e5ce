/*
 * Screen body that applies the caller's padding and wraps the upload card in LoaderOverlay. It
 * reads uploadState and isLoading during composition, so a change to either recomposes the
 * overlay. The same isLoading state is passed down so the form can turn the loader on and off.
 */
package app.chooser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState as e4

class UploadScreenContent(
    private val isLoading: MutableState<Boolean>,
    private val uploadState: State<UiModel<Any?>>,
    private val model: DocumentUploadViewModel,
    private val onEvent: (DocumentListItem) -> Unit,
    private val scope: CoroutineScope,
    private val controller: e4
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            toastview = true,
            result = uploadState.value,
            showLoader = isLoading.value,
            content = UploadCardContent(
                model = model,
                isLoading = isLoading,
                onEvent = onEvent,
                scope = scope,
                controller = controller
            )
        )
    }
}
