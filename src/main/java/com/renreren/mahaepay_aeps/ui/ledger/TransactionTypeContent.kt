/*
 * Shows the transaction type screen for the activity's view model and sends navigation actions to
 * TransactionTypeResultHandler.
 */
package com.renreren.mahaepay_aeps.ui.ledger

import androidx.compose.runtime.Composable
import app.ledger.ui.TransactionTypeScreen

@Composable
fun TransactionTypeContent(activity: TransactionTypeActivity) {
    TransactionTypeScreen(
        viewModel = activity.viewModel,
        onNavigation = TransactionTypeResultHandler(activity)
    )
}
