/*
 * Hosts the cash withdrawal limit history screen as themed Compose content inside a Hilt-aware
 * fragment. It leaves the screen when the screen reports a dismiss event.
 */
package com.renreren.mahaepay_aeps.ui.cash.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.tortenix.ui.TorteNixHiltFragment
import common.CashWithdrawalLimitHistoryScreen
import app.tortenix.ui.FilterEvent
import app.theme.AppTheme.ThemedContent

class CashWithdrawalLimitHistoryFragment : TorteNixHiltFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            ThemedContent {
                CashWithdrawalLimitHistoryScreen(
                    onEvent = {
                        if (it is FilterEvent.Dismiss) {
                            // Only FilterEvent.Dismiss is acted on and every other event is
                            // ignored, so dismissing returns to the previous navigation
                            // destination.
                            findNavController().popBackStack()
                        }
                    },
                )
            }
        }
    }
}
