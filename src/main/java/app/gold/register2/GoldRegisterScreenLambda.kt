/*
 * Composable content lambda that renders GoldRegisterContent with the captured view model, UI
 * state and event callback. It ignores the composer and changed arguments it receives.
 */
package app.gold.register2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterViewModel
import com.renreren.shared.result.UiModel

internal class GoldRegisterScreenLambda(
    private val viewModel: GoldRegisterViewModel,
    private val uiState: UiModel<Any>,
    private val onEvent: (RegisterEvent) -> Unit
) : (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer0: Composer?, changed: Int) {
        GoldRegisterContent(viewModel, uiState, onEvent)
    }
}
