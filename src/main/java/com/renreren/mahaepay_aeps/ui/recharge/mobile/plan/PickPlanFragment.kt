/*
 * Shows the mobile recharge plan picker as a Compose screen inside this fragment and turns the
 * screen's navigation events into NavController moves. The phone data comes from the fragment
 * arguments. It goes into the view model before the plan load is launched, so that load and the
 * screen both read the same state. The screen reports back-navigation, a finished order and a
 * change-of-operator request. Each of these pops the back stack or navigates onward.
 */
package com.renreren.mahaepay_aeps.ui.recharge.mobile.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.recharge.ActionPickPlanToReceipt
import app.recharge.NavigationEvent
import app.recharge.PickPlanFragmentBase
import app.recharge.PlanPickerScreen
import app.recharge.PlansLoadCoroutine
import app.recharge.RechargeArgs
import app.theme.AppTheme.ThemedContent
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import kotlinx.coroutines.launch
import com.renreren.mahaepay_aeps.R
import state2.MobileOperatorFragmentArgs

/**
 * Hosts the plan picker; the layout is built in Compose rather than from an XML resource.
 */
class PickPlanFragment : PickPlanFragmentBase() {

    /**
     * Scoped to this fragment, so the chosen plan and the loaded lists last across configuration
     * changes but not past the fragment.
     */
    private val viewModel: PickPlanViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val args = RechargeArgs.fromBundle(requireArguments())
        val phoneData = args.phoneData
        phoneData.logoUrl

        // Set before the load starts, so the load and the first frame see this number instead of
        // the view model's blank default.
        viewModel.phoneData.value = phoneData

        // Runs in viewModelScope, so the load is cancelled when the view model is cleared, not
        // when the view is destroyed.
        viewModel.viewModelScope.launch(block = PlansLoadCoroutine(viewModel, phoneData))

        val composeView = ComposeView(requireContext())

        composeView.setContent {
            ThemedContent {
                PlanPickerScreen(viewModel) { planEvent ->
                    when (planEvent) {
                        is NavigationEvent.NavigateBack -> {
                            // The back event only pops this destination.
                            composeView.findNavController().popBackStack()
                        }
                        is NavigationEvent.ReceiptNavigation -> {
                            // Goes to the receipt with the order id from the event and the
                            // recharge module.
                            composeView.findNavController().navigate(
                                ActionPickPlanToReceipt(
                                    planEvent.orderId,
                                    TransactionModule.RECHARGE,
                                    0,
                                    ReceiptAction.NONE
                                )
                            )

                        }
                        is NavigationEvent.ChangeOperator -> {
                            // Passes the view model's current phone data, not the original
                            // argument, so any later changes to that state go back to the operator
                            // screen.
                            composeView.findNavController().navigate(
                                R.id.action_pickPlanFragment_to_mobileOperatorFragment,
                                MobileOperatorFragmentArgs(viewModel.phoneData.value).toBundle()
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        return composeView
    }

}
