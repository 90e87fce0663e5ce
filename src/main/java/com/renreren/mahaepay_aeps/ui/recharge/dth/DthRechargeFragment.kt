/*
 * Hosts the DTH recharge screen as Compose content with no layout file, and turns its events into
 * navigation. The fragment-scoped view model is passed to DthRechargeScreen. An Empty event pops
 * the back stack, and a ToPlans event navigates to plan picking with the event's data.
 */
package com.renreren.mahaepay_aeps.ui.recharge.dth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.dth.recharge.ActionDthRechargeToPickPlan
import app.dth.recharge.BaseDthRechargeFragment
import app.dth.recharge.DthRechargeEvent
import app.dth.recharge.DthRechargeScreen
import app.theme.AppTheme

class DthRechargeFragment : BaseDthRechargeFragment() {
    private val viewModel by viewModels<DthRechargeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent(false) {
                    DthRechargeScreen(viewModel) { event ->
                        when (event) {
                            is DthRechargeEvent.Empty -> {
                                // Inside apply the receiver is the ComposeView, so the imported
                                // View extension looks up the NavController from that view's
                                // hierarchy.
                                findNavController().popBackStack()
                            }

                            is DthRechargeEvent.ToPlans -> {
                                findNavController().navigate(ActionDthRechargeToPickPlan(event.data))
                            }
                        }
                    }
                }
            }
        }
    }

}
