/*
 * Hosts the balance transfer screen, giving it the fragment's view model and a handler that
 * navigates from the enclosing ComposeView.
 */
package com.renreren.mahaepay_aeps.ui.balance.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.balance.transfer.BalanceTransferScreen

@Composable
fun BalanceHistoryContent(fragment: BalanceTransferHistoryFragment, composeView: ComposeView) {
    BalanceTransferScreen(
        model = fragment.viewModel,
        onNavigation = BalanceHistoryActionHandler(composeView)
    )
}
