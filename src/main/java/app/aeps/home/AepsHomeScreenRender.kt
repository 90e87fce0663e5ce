/*
 * Renders the home content with click handlers the caller supplies, so no selection is set and no
 * sheet is toggled here.
 */
package app.aeps.home

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel

@Composable
fun AepsHomeScreenRender(
    viewModel: AepsHomeViewModel,
    onCashClick: () -> Unit,
    onPartnerClick: () -> Unit,
    onEvent: (NavOrderDestination) -> Unit
) {
    AepsHomeContent(
        model = viewModel,
        onBankClick = onCashClick,
        onPartnerClick = onPartnerClick,
        onEvent = onEvent
    )
}
