/*
 * Hosts the refund list in a ComposeView built in code. Optional credentials from the navigation
 * arguments go to DmtRefundListViewModel, the history load starts, and the composable screen
 * reports navigation events back to the fragment.
 */
package com.renreren.mahaepay_aeps.ui.dmt.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.dmt.refund.DmtRefundListFragmentArgs
import app.dmt.refund.DmtRefundListFragmentBase
import app.dmt.refund.DmtRefundListScreen
import app.dmt.refund.RefundNavEvent
import app.theme.AppTheme.ThemedContent

class DmtRefundListFragment : DmtRefundListFragmentBase() {

    private val viewModel: DmtRefundListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val args = DmtRefundListFragmentArgs.fromBundle(requireArguments())

        // Credentials are copied only when present. If they are null and the view model holds no
        // earlier value, the lateinit stays unset and the load below fails when its coroutine
        // reads it.
        args.credentialData?.let { viewModel.dmtCredentialData = it }
        viewModel.loadTransferHistory()

        composeView.setContent {
            ThemedContent {
                DmtRefundListScreen { event ->
                    when (event) {
                        is RefundNavEvent.Close -> composeView.findNavController().navigateUp()
                        else -> {}
                    }
                }
            }
        }
        return composeView
    }
}
