/*
 * Wraps HomeContent in a full-size Material Surface, which by default paints the theme's surface
 * color and content color behind the home body.
 */
package app.balance.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.ui.home.HomeViewModel
import com.renreren.model.home.BalancePoints
import com.renreren.shared.result.UiModel

@Composable
fun HomeSurface(
    viewModel: HomeViewModel,
    onEvent: (HomeEvent) -> Unit,
    changed: Int,
    showDialog: MutableState<Boolean>,
    balanceState: State<UiModel<BalancePoints>>,
    showMenu: MutableState<Boolean>,
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
            // Every argument is forwarded unchanged, so writes to the shared states inside
            // HomeContent reach the caller.
            HomeContent(viewModel, onEvent, changed, showDialog, balanceState, showMenu)
    }
}
