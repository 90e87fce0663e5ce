/*
 * Hosts the RC information screen in Compose. It reads the navigation payload and seeds
 * RCInfoViewModel's amounts and slider from it before setContent, so the screen's first
 * composition already sees those values. It then turns the screen's events into navigation: Empty
 * pops the back stack, and ReceiptEvent opens the receipt for the order.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.rc

import app.taltazo.rc.RcInfoFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import dagger.hilt.android.AndroidEntryPoint
import app.taltazo.ui.TaltazoEvent
import app.taltazo.rc.ActionRCInfoFragmentToReceiptFragment
import app.taltazo.rc.RCInfoFragmentArgs
import app.taltazo.rc.RCInformationScreen
import app.theme.AppTheme

@AndroidEntryPoint
class RCInfoFragment : RcInfoFragmentBase() {

    /**
     * Scoped to this fragment, so the seeded values survive configuration changes but are written
     * over each time onCreateView runs again.
     */
    private val viewModel: RCInfoViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            // requireArguments throws if the fragment has no arguments. Each new view re-reads the
            // payload and resets the amounts and slider text, so earlier slider edits are dropped.
            val payload = RCInfoFragmentArgs.fromBundle(requireArguments()).data
            viewModel.payload = payload
            viewModel.issueAmount.value = payload.issueAmount
            viewModel.securityAmount.value = payload.securityAmount
            viewModel.minimumBalance.value = payload.minimumBalance
            viewModel.sliderState.setText(payload.minimumBalance)
            // The initial recharge must be at least the minimum balance (0 when it is not a number)
            viewModel.sliderState.minValue = payload.minimumBalance.toFloatOrNull() ?: 0f

            setContent {
                AppTheme {
                    // Events other than Empty and ReceiptEvent fall into the else branch and are
                    // ignored.
                    RCInformationScreen { event ->
                        when (event) {
                            is TaltazoEvent.Empty -> {
                                findNavController().popBackStack()
                            }

                            is TaltazoEvent.ReceiptEvent -> {
                                // A missing masterId is sent to the receipt as 0. The module is
                                // always TALTAZO and the receipt action is always NONE.
                                findNavController().navigate(
                                    ActionRCInfoFragmentToReceiptFragment(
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
