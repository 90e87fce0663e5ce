/*
 * Shows the transaction-creation screen, wiring its navigation events to a handler bound to the
 * fragment and compose view.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.txns

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.khata3.CreateKhataTxnScreen

class CreateKhataTxnContent(
    private val fragment: CreateKhataTxnFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        // A new handler is created each time this composable runs, because nothing remembers it.
        val someEventHandler = CreateKhataTxnEventHandler(fragment, composeView)
        CreateKhataTxnScreen(onNavigationEvent = someEventHandler)
    }
}
