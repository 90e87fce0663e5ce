/*
 * Passes the view model, the current uiState value and the event callback to KycContent; reading
 * uiState.value subscribes this composable to changes in that state.
 */
package app.sysatro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.shared.result.UiModel

@Composable
private fun SysaTroContent(
  viewModel: SysaTroRegisterViewModel,
  uiState: State<UiModel<Any>>,
  onEvent:(SysaTroEvent) -> Unit,
) {
  KycContent(
    model = viewModel,
    uiModel = uiState.value,
    onNavigation = onEvent
  )
}
