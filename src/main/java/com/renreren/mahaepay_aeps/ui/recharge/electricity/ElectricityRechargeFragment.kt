/*
 * Shows the electricity recharge screen in a Compose view and turns the screen's navigation events
 * into Navigation component calls. A close event pops this fragment off the back stack. An open
 * event navigates to the receipt for the order it carries. The view model comes from viewModels(),
 * so it is scoped to this fragment, outlives configuration changes, and is handed to the screen
 * that reads and writes its state.
 */
package com.renreren.mahaepay_aeps.ui.recharge.electricity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.recharge.electricity.ActionElectricityRechargeToReceipt
import app.recharge.electricity.ElectricityBaseFragment
import app.recharge.electricity.ReceiptNavigation.ReceiptNavigationClose
import app.recharge.electricity.ReceiptNavigation.ReceiptNavigationOpen
import app.recharge.electricity.ElectricityRechargeScreen
import app.theme.AppTheme.ThemedContent
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

class ElectricityRechargeFragment : ElectricityBaseFragment() {

    private val viewModel: ElectricityRechargeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated. setContent installs the themed screen
        // once, and Compose then redraws it as the view model's flows change.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    ElectricityRechargeScreen(viewModel) { navigationEvent ->
                        when (navigationEvent) {
                            is ReceiptNavigationClose -> {
                                // Returns to the screen that opened this one, with no result
                                // passed back.
                                findNavController().popBackStack()
                            }

                            is ReceiptNavigationOpen -> {
                                // The receipt action gets the event's orderId, marks the
                                // transaction as a recharge, and passes 0 and ReceiptAction.NONE
                                // as its remaining arguments.
                                findNavController().navigate(
                                    ActionElectricityRechargeToReceipt(
                                        navigationEvent.orderId,
                                        TransactionModule.RECHARGE,
                                        0,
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
}
