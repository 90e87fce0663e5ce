/*
 * Places the upload screen as the only item of a LazyColumn and reads uiState.value inside that
 * item, so each recomposition passes the current UiModel.
 */
package app.kyc.voter

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel
import com.renreren.shared.result.UiModel

@Composable
fun VoterIDUploadScaffoldContent(
    viewModel: VoterIDUploadViewModel,
    uiState: State<UiModel<Any?>>
) {
    LazyColumn {
        item {
            UploadScreen(
                uiModel = uiState.value,
                viewModel = viewModel
            )
        }
    }
}
