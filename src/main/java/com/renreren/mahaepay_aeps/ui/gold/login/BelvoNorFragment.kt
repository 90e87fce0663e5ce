/*
 * Hosts a Compose screen in a fragment and turns the screen's navigation events into NavController
 * actions: going back, opening the gold home with an external customer id, or opening registration
 * with a mobile number and that id. The view is built in code, so there is no layout to inflate.
 */
package com.renreren.mahaepay_aeps.ui.gold.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import belvonor.GoldBaseFragment
import belvonor.BelvoNorScreen
import belvonor.GoldNavigation
import app.theme.AppTheme

class BelvoNorFragment : GoldBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {


        val composeView = ComposeView(requireContext())

        composeView.setContent {
            AppTheme {
                // The controller is looked up when an event arrives, not here, because
                // findNavController walks the view's parents and the view has none until it is
                // attached. Any other event kind falls into the else branch and is ignored.
                BelvoNorScreen(
                    onNavigation = { navData ->
                        val navController = Navigation.findNavController(composeView)
                        when(navData){
                            is GoldNavigation.GoldBackNav -> navController.navigateUp()
                            is GoldNavigation.GoldDashBoardNav -> navController.navigate(
                                BelvoNorFragmentDirections.actionBelvoNorToGoldHome(navData.extCustomerId)
                            )
                            is GoldNavigation.GoldRegistrationNav -> navController.navigate(
                                BelvoNorFragmentDirections.actionBelvoNorToGoldRegister(navData.mobile, navData.extCustomerId)
                            )
                            else -> null
                        }
                    }
                )
            }
        }


        return composeView
    }

}
