/*
 * Hosts the cash-in list screen in a fragment by returning a ComposeView whose themed content
 * turns each navigation event from the screen into a navigation-controller call. A back event goes
 * up the back stack. A deposit event opens the deposit screen with an empty string as its
 * argument. A PDF-preview event passes the event's url on as the preview destination's only
 * argument.
 */
package com.renreren.mahaepay_aeps.ui.cashIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.cashin.CashInHomeFragmentBase
import app.cashin.CashInHomeNavigation
import app.cashin.CashInHomeToDepositAction
import app.cashin.CashInHomeToPdfPreviewAction
import app.cashin.CashInScreen
import app.theme.AppTheme

class CashInHomeFragment : CashInHomeFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambdas call findNavController() on this ComposeView, which searches up the view
        // tree. Events come from the running composition, which starts once the view is attached,
        // so the search reaches the host's controller.
        val view: ComposeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CashInScreen(
                        onNavigationEvent = { event ->
                            // Navigation goes through the controller of this ComposeView
                            when (event) {
                                is CashInHomeNavigation.NavigateBack -> findNavController().navigateUp()
                                is CashInHomeNavigation.NavigateToDeposit -> findNavController().navigate(
                                    CashInHomeToDepositAction("")
                                )
                                is CashInHomeNavigation.OpenPdfPreview -> {
                                    findNavController().navigate(
                                        CashInHomeToPdfPreviewAction(
                                            event.url
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }

        return view
    }
}
