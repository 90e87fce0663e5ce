/*
 * Turns balance transfer screen events into navigation: Back pops the back stack, ItemClicked
 * opens the intra-transfer destination with the clicked item's action id, and every other event is
 * ignored.
 */
package com.renreren.mahaepay_aeps.ui.balance.history

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import app.balance.transfer.ActionToIntraTransfer
import app.balance.transfer.EventHandler

class BalanceHistoryActionHandler(
    private val composeView: ComposeView,
) : (EventHandler) -> Unit {

    override operator fun invoke(action: EventHandler) {
        when (action) {
            is EventHandler.Back -> Navigation.findNavController(composeView).popBackStack()
            is EventHandler.ItemClicked -> {
                Navigation.findNavController(composeView).navigate(ActionToIntraTransfer(action.actionId))
            }
            else -> Unit
        }
    }
}
