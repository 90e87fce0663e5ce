/*
 * Renders the home body from three view model flows: HOME menu items, home results and user
 * details. When the results hold no data, a Divider is shown; otherwise ErrorDialog gets the
 * results, the current balance, onEvent and changed. While showDialog is true, a dialog over the
 * body holds ContentStateBody with the user details, menu items and both shared flags.
 */
package app.balance.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.rememberFlowWithLifecycle as rememberFlow
import com.renreren.model.home.BalancePoints
import com.renreren.mahaepay_aeps.ui.home.HomeViewModel
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import com.renreren.shared.result.getData

@Composable
fun HomeContent(
    viewModel: HomeViewModel,
    onEvent: (HomeEvent) -> Unit,
    changed: Int,
    showDialog: MutableState<Boolean>,
    balanceState: State<UiModel<BalancePoints>>,
    showMenu: MutableState<Boolean>,
    ) {
    // Until the HOME menu flow emits, menuItems is an empty list.
    val menuItems by viewModel.getMenuItems(MENU_TYPE.HOME).collectAsState(emptyList())
    val value by viewModel.homeResults.collectAsState(initial = Result.Loading)
    // Wrapped with rememberFlow before collecting; until it emits, userDetails is a UiModel with
    // isLoading false.
    val userDetails by rememberFlow(viewModel.getUserDetails()).collectAsState(initial = UiModel(isLoading = false))
    Box(modifier = Modifier) {
        // Placeholder while there is no home data yet
        if (getData(value).isNullOrEmpty())
            Divider()
        else
            ErrorDialog(value, balanceState.value, onEvent, changed)
        if (showDialog.value) {
            // Dismissing writes false to the same state that gates this block, so the dialog
            // leaves composition on the next recomposition.
            DialogSurface(onDismiss = { showDialog.value = false }) {
                ContentStateBody(
                    userDetails = userDetails,
                    showDialog = showDialog,
                    menuItems = menuItems,
                    showMenu = showMenu,
                    onEvent = onEvent,
                    changed = changed
                    )
            }
        }
    }
}
