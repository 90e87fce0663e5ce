/*
 * Hosts the collect-money home screen in Compose and turns the screen's dashboard callbacks into
 * navigation. onCreateView builds a ComposeView and wraps CollectMoneyHomeScreen in the app theme.
 * It then handles each DashboardState the screen reports. A DashBoard result opens either the BT
 * QR or the UPI QR destination with its data, and an empty result pops this fragment off the back
 * stack.
 */
package com.renreren.mahaepay_aeps.ui.collect.money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.collect.money.ActionCollectMoneyHomeFragmentToBtQrFragment as ActionCollectMoneyHomeToBtQr
import app.collect.money.ActionCollectMoneyHomeFragmentToQrFragment as ActionCollectMoneyHomeToQr
import app.collect.money.CollectMoneyHomeScreen
import app.collect.money.DashboardState
import app.collect.money.HiltCollectMoneyHomeFragment
import app.theme.AppTheme

class CollectMoneyHomeFragment : HiltCollectMoneyHomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is both the returned view and the anchor passed to findNavController, so
        // navigation goes through the NavController that hosts this view.
        return ComposeView(requireContext()).also { view ->
            view.setContent {
                AppTheme.ThemedContent {
                    CollectMoneyHomeScreen {
                        when (it) {
                            is DashboardState.DashBoard -> {
                                // Only the exact strings "BTQR" and "UPIQR" lead anywhere; any
                                // other type leaves the user on this screen with no navigation.
                                when (it.type) {
                                    "BTQR" -> {
                                        view.findNavController()
                                            .navigate(
                                                ActionCollectMoneyHomeToBtQr(
                                                    it.data
                                                )
                                            )
                                    }

                                    "UPIQR" -> {
                                        view.findNavController()
                                            .navigate(
                                                ActionCollectMoneyHomeToQr(
                                                    it.data
                                                )
                                            )
                                    }

                                }
                            }

                            is DashboardState.DashboardEmpty -> {
                                // With nothing to show, the user is returned to the previous
                                // destination instead of staying on an empty dashboard.
                                view.findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }
}
