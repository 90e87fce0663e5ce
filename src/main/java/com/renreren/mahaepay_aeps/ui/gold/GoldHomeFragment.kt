/*
 * Hosts the gold home screen. On each view creation it copies extCustomerId from the navigation
 * arguments into the view model, requests BUY rates, and returns a ComposeView that renders
 * GoldHomeScreen in AppTheme. Screen actions arrive as GoldNavigation values, and each one becomes
 * either a back-stack pop or a navigation action.
 */
package com.renreren.mahaepay_aeps.ui.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.gold.home.ActionGoldHomeFragmentToCertificateFragment
import app.gold.home.ActionGoldHomeFragmentToGoldOrderDetailsFragment
import app.gold.home.ActionGoldHomeFragmentToReceiptFragment
import app.gold.home.GoldHomeBaseFragment
import app.gold.home.GoldHomeFragmentArgs
import app.gold.home.GoldHomeScreen
import app.gold.home.GoldNavigation
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.ui.model.gold.InvoicePayload
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

class GoldHomeFragment : GoldHomeBaseFragment() {

    private val viewModel: GoldHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = GoldHomeFragmentArgs.fromBundle(requireArguments())
        // This must come before loadBullionDetails, because the request payload reads
        // extCustomerId.value from the view model.
        viewModel.extCustomerId.value = args.extCustomerId
        // This runs on every view creation, so coming back to this screen fetches the rates again.
        viewModel.loadBullionDetails(GoldTxnType.BUY)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Four GoldNavigation cases are handled. Invoice wraps extCustomerId and
                    // orderId in an InvoicePayload for the certificate screen. Details passes
                    // action.data through as is. Receipt sends orderId with
                    // TransactionModule.GOLD, 0 and ReceiptAction.NONE.
                    GoldHomeScreen { action ->
                        when (action) {
                            is GoldNavigation.Back -> {
                                findNavController().popBackStack()
                            }

                            is GoldNavigation.InvoiceNavigation -> {
                                findNavController().navigate(
                                    ActionGoldHomeFragmentToCertificateFragment(InvoicePayload(action.extCustomerId, action.orderId))
                                )
                            }

                            is GoldNavigation.DetailsNavigation -> {
                                findNavController().navigate(ActionGoldHomeFragmentToGoldOrderDetailsFragment(action.data))
                            }

                            is GoldNavigation.ReceiptNavigation -> findNavController().navigate(
                                ActionGoldHomeFragmentToReceiptFragment(
                                    action.orderId,
                                    TransactionModule.GOLD,
                                    0 ,
                                    ReceiptAction.NONE
                                )
                            )

                        }
                    }
                }
            }
        }
    }
}
