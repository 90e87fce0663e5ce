/*
 * Shows the insurance recharge screen in a Compose view and maps its navigation events to
 * Navigation component calls. A back event pops this fragment. A receipt event opens the receipt
 * for the event's order id. The view model is fragment-scoped via viewModels(), so its state
 * outlives configuration changes while the fragment stays on the back stack.
 */
package com.renreren.mahaepay_aeps.ui.recharge.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.insurance.recharge.InsuranceBaseFragment
import app.insurance.recharge.InsuranceNavigationEvent.BackNavigation
import app.insurance.recharge.InsuranceNavigationEvent.ReceiptNavigation
import app.insurance.recharge.InsuranceRechargeScreen
import app.insurance.recharge.InsuranceRechargeToReceiptAction
import app.theme.AppTheme.ThemedContent
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

class InsuranceRechargeFragment : InsuranceBaseFragment() {

    private val viewModel: InsuranceRechargeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, and setContent installs the themed screen once. Later changes
        // come from the view model's flows.
        return ComposeView(requireContext()).apply {

            setContent {
                ThemedContent {

                    InsuranceRechargeScreen(viewModel) { navigation ->
                        when (navigation) {
                            is BackNavigation -> {
                                findNavController().popBackStack()
                            }

                            is ReceiptNavigation -> {
                                // The receipt action gets the order id, the RECHARGE module, 0 and
                                // ReceiptAction.NONE, in the same argument order as the
                                // electricity recharge flow.
                                findNavController().navigate(
                                    InsuranceRechargeToReceiptAction(
                                        navigation.orderId,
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
