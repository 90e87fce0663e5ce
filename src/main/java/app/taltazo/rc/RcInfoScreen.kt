/*
 * Passes the view model, the UI model read from uiState and an image upload action to
 * RcUploadContent.
 */
package app.taltazo.rc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import com.renreren.shared.result.UiModel
import valmebex.IssueTagPayload

internal class RcInfoScreen(
    private val viewModel: RCInfoViewModel,
    private val uiState: State<UiModel<IssueTagPayload>>
) {

    @Composable
    fun Content() {
        RcUploadContent(
            viewModel = viewModel,
            uiState = uiState.readUiModel(),
            onClick = UploadRcImagesAction(viewModel)
        )
    }
}
