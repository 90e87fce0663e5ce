/*
 * Hosts the money-transfer screen as Compose content inside a fragment. On view creation it copies
 * the navigation arguments into the view model, starts the transfer-bank fetch, then renders
 * DmtTransferScreen and turns its navigation events into a back-stack pop or a move to the receipt
 * screen.
 */
package com.renreren.mahaepay_aeps.ui.dmt.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.dmt.transfer.ActionToReceiptFragment
import app.dmt.transfer.BaseFragment
import app.dmt.transfer.DmtTransferFragmentArgs
import app.dmt.transfer.DmtTransferScreen
import app.dmt.transfer.ReceiptNavigation
import app.theme.AppTheme

class DmtTransferFragment : BaseFragment() {
    private val viewModel by viewModels<DmtTransferViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when the fragment was opened without arguments.
        val args = DmtTransferFragmentArgs.fromBundle(requireArguments())

        args.BeneficiaryData?.let { bene ->
            viewModel.beneVerifyStatus.value = bene.beneVerifyStatus
            // This runs before the assignment below, so it writes to the beneficiary held until
            // now, and does nothing when none is held.
            viewModel.selectedBene?.beneVerifyStatus = bene.beneVerifyStatus
            viewModel.selectedBene = bene
        }
        // This must be set before getTransferBanks, which reads this lateinit field; the
        // beneficiary above is set first too, so its id goes into the bank request.
        viewModel.credentialData = args.credentialData
        viewModel.getTransferBanks()

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    DmtTransferScreen(
                        onEvent = { navigation ->
                            when (navigation) {
                                is ReceiptNavigation.Back -> {
                                    findNavController().popBackStack()
                                }

                                is ReceiptNavigation.ToReceiptNavigation -> {

                                    // The same credential data is passed on, so the receipt screen
                                    // works with the session this screen used.
                                    val action = ActionToReceiptFragment(
                                        navigation.transactionMasterId,
                                        viewModel.credentialData
                                    )

                                    findNavController().navigate(action)

                                }

                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }
}
