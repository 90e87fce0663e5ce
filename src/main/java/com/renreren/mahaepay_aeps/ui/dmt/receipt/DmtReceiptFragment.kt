/*
 * Shows the DMT receipt in a Compose view for the transaction id taken from the fragment
 * arguments. The receipt fetch starts while the view is being built. A ShareNone event pops this
 * screen off the back stack. A ShareWithData event opens the share screen with the event's master
 * id and credential data.
 */
package com.renreren.mahaepay_aeps.ui.dmt.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.dmt.receipt.ActionDmtReceiptFragmentToDmtShareFragment as ActionDmtReceiptToShare
import app.dmt.receipt.DmtReceiptFragmentArgs
import app.dmt.receipt.DmtReceiptFragmentBase
import app.dmt.receipt.DmtReceiptScreen
import app.dmt.receipt.DmtReceiptShareAction
import app.theme.AppTheme

@AndroidEntryPoint
class DmtReceiptFragment : DmtReceiptFragmentBase() {

    private val viewModel by viewModels<DmtReceiptViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                // requireArguments throws if the fragment was created without arguments.
                val receiptData = DmtReceiptFragmentArgs.DmtReceiptFragmentArgsFactory().fromBundle(requireArguments())

                // onCreateView runs each time the view is recreated, for example when returning
                // from the share screen, so the receipt is fetched again each time.
                viewModel.setPendingAmount(receiptData.transactionMasterId)

                setContent {
                    AppTheme {
                        DmtReceiptScreen(
                            onEvent = { event ->
                                if (event is DmtReceiptShareAction.ShareNone) {
                                    this@apply.findNavController()
                                        .popBackStack()
                                } else if (event is DmtReceiptShareAction.ShareWithData) {
                                    // Navigation is resolved through the ComposeView, which must
                                    // be attached under a navigation host.
                                    this@apply.findNavController()
                                        .navigate(
                                            ActionDmtReceiptToShare(
                                                transactionMasterId = event.masterId ?: 0,
                                                credentialData = event.credentialData
                                            )
                                        )
                                }
                            }
                        )
                    }
                }
            }
    }
}
