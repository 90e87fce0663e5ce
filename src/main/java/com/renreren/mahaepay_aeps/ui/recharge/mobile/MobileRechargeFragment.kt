/*
 * Hosts the mobile recharge screen as a Compose view inside a fragment, wrapped in the app theme.
 * The screen gets the fragment's view model and a callback. Through that callback it reports
 * navigation events: Back moves up the back stack, and Next opens the plan picker with the event's
 * data.
 */
package com.renreren.mahaepay_aeps.ui.recharge.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.recharge.mobile.MobileRechargeFragmentBase
import app.recharge.mobile.MobileRechargeScreen
import app.recharge.mobile.RechargeNavigationEvent
import app.recharge.mobile.ToPickPlanAction
import app.theme.AppTheme.ThemedContent

@AndroidEntryPoint
class MobileRechargeFragment : MobileRechargeFragmentBase() {

    /**
     * viewModels() creates the model lazily on first use and scopes it to this fragment, so it
     * outlives configuration changes.
     */
    private val viewModel: MobileRechargeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    // The when covers the two event types handled here, and the lambda is the only
                    // route from the screen back to navigation.
                    MobileRechargeScreen(viewModel) { event ->
                        when (event) {
                            is RechargeNavigationEvent.Back -> {
                                findNavController().navigateUp()
                            }

                            is RechargeNavigationEvent.Next -> {
                                findNavController().navigate(ToPickPlanAction(event.data))
                            }
                        }
                    }
                }

            }
        }
    }
}
