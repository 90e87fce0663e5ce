/*
 * Renders the credit ledger screen from the fragment's view model and routes its events to
 * DatePickerEventHandler.
 */
package com.renreren.mahaepay_aeps.ui.ledger

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ledger.ui.CreditLedgerScreen

@Composable
fun LedgerScreenContent(fragment: CreditLedgerFragment, view: ComposeView) {
    CreditLedgerScreen(fragment.viewModel, DatePickerEventHandler(view, fragment))
}
