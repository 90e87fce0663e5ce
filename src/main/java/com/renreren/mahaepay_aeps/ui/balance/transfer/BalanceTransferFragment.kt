/*
 * Hosts the balance-transfer screen in Compose and turns its navigation events into Navigation
 * component moves. The screen gets the fragment's view model and a callback. Back pops the stack.
 * Retailer opens the retailer step with the event's item. TransferToNetwork opens the form with
 * both arguments null.
 */
package com.renreren.mahaepay_aeps.ui.balance.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import balance.ActionBalanceTransferToForm
import balance.ActionBalanceTransferToRetailer
import app.balance.BalanceTransferNavigation as BalanceTransferEvent
import app.balance.BalanceTransferScreen
import app.balance.BalanceTransferFragmentBase as HiltBalanceTransferFragment
import app.theme.AppTheme

class BalanceTransferFragment : HiltBalanceTransferFragment() {

    /**
     * viewModels scopes this to the fragment, so it survives view recreation and the retailer load
     * in its init runs once per fragment instance.
     */
    private val viewModel by viewModels<BalanceTransferViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = ComposeView(requireContext())
        root.setContent {
            AppTheme {
                // The root ComposeView is captured for findNavController, which finds the
                // controller from the view tree once the view is attached.
                BalanceTransferScreen(viewModel) { e ->
                    when (e) {
                        is BalanceTransferEvent.Back -> root.findNavController().navigateUp()
                        is BalanceTransferEvent.Retailer -> root.findNavController().navigate(
                            ActionBalanceTransferToRetailer(
                                e.item
                            )
                        )

                        is BalanceTransferEvent.TransferToNetwork -> root.findNavController().navigate(
                            ActionBalanceTransferToForm(null, null)
                        )

                        else -> {}
                    }
                }
            }
        }
        return root
    }
}
