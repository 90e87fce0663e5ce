/*
 * Hosts the recharge amount screen in Compose. It takes the payload from the navigation arguments
 * and hands it to BrilaVexAmountViewModel through the conflated uiEvents channel, then renders
 * rechargeScreen with that view model. The screen's events drive navigation: Empty pops the back
 * stack, and ReceiptEvent opens the receipt for the order.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.recharge

import brilavex.BrilaVexAmountFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.model.TransactionModule
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.ReceiptAction
import dagger.hilt.android.AndroidEntryPoint
import app.taltazo.ui.TaltazoEvent
import brilavex.ActionBrilaVexAmountFragmentToReceiptFragment
import brilavex.BrilaVexAmountFragmentArgs
import brilavex.rechargeScreen
import app.theme.AppTheme

@AndroidEntryPoint
class BrilaVexAmountFragment : BrilaVexAmountFragmentBase() {

    private val viewModel: BrilaVexAmountViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            val uiData = BrilaVexAmountFragmentArgs.fromBundle(requireArguments()).data
            // trySend on a conflated channel never suspends and replaces any value not yet
            // received. A recreated view therefore just resends the payload with loading off, and
            // only the first collector of uiEventFlow gets it.
            viewModel.uiEvents.trySend(UiModel(isLoading = false, data = uiData))

            setContent {
                AppTheme {
                    rechargeScreen(
                        viewModel
                    ) { event ->
                        when (event) {
                            is TaltazoEvent.Empty -> {
                                findNavController().popBackStack()
                            }

                            is TaltazoEvent.ReceiptEvent -> {
                                // masterId falls back to 0 when the event has none. Event types
                                // other than Empty and ReceiptEvent are ignored.
                                findNavController().navigate(
                                    ActionBrilaVexAmountFragmentToReceiptFragment(
                                        orderId = event.orderId,
                                        type = TransactionModule.TALTAZO,
                                        masterId = event.masterId ?: 0,
                                        action = ReceiptAction.NONE
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
