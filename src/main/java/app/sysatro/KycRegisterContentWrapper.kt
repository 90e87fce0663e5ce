/*
 * Composable that passes the view model and UI state straight to KycContent, supplying onAction as
 * its navigation callback.
 */
package app.sysatro

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.shared.result.UiModel
import app.sysatro.SysaTroEvent as KycRegisterAction

@Composable
fun KycRegisterContentWrapper(
    viewModel: SysaTroRegisterViewModel,
    uiState: UiModel<Any?>,
    onAction: (KycRegisterAction) -> Unit,
) {
    // The alias means onAction receives SysaTroEvent values.
    KycContent(model = viewModel, uiModel = uiState, onNavigation = onAction)
}
