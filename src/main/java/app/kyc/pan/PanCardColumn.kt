/*
 * Hosts the PAN form in a lazy column whose single item is built by PanCardLazyList from the same
 * view model and state.
 */
package app.kyc.pan

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel

@Composable
fun PanCardColumn(
    viewModel: PanCardViewModel,
    uiState: State<UiModel<Any>>
) {
    LazyColumn(
        content = PanCardLazyList(viewModel, uiState)
    )
}
