/*
 * Hosts a Compose withdrawal-limit screen inside a fragment and turns each event the screen emits
 * into a navigation step. A confirm event goes to the intra-transfer destination, and a back event
 * is handed to the activity. The add-bank and history events follow fixed navigation actions
 * declared for this fragment's graph.
 */
package com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme
import app.cash.withdrawal.CashWithdrawalEvent
import app.cash.withdrawal.CashWithdrawalLimitFragmentBase
import app.cash.withdrawal.CashWithdrawalToIntraTransferDirections
import app.cash.withdrawal.CashWithdrawalLimitScreen as WithdrawalLimitScreen

@AndroidEntryPoint
class CashWithdrawalLimitFragment : CashWithdrawalLimitFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view must exist before setContent so the lambdas below can capture it and look up
        // its NavController when an event fires, after it has been attached.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                WithdrawalLimitScreen { event: CashWithdrawalEvent ->
                    when (event) {
                        is CashWithdrawalEvent.ConfirmEvent -> {
                            // Both direction arguments are passed as null, so the destination gets
                            // no preset values from this screen.
                            val action =
                                CashWithdrawalToIntraTransferDirections(null, null)
                            composeView.findNavController().navigate(action)
                        }

                        is CashWithdrawalEvent.BackEvent -> {
                            // The activity is null once the fragment is detached, and then a back
                            // event does nothing.
                            activity?.onBackPressed()
                        }

                        is CashWithdrawalEvent.AddBankEvent -> {
                            composeView.findNavController()
                                .navigate(R.id.action_cashWithdrawalFragment_to_CWLAddBankFragment)
                        }

                        is CashWithdrawalEvent.ShowHistoryEvent -> {
                            composeView.findNavController()
                                .navigate(R.id.action_cashWithdrawalFragment_to_cashWithdrawalLimitHistoryFragment)
                        }
                    }
                }
            }
        }
        // The ComposeView is the fragment's whole view, with no XML layout inflated.
        return composeView
    }
}
