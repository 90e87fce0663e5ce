/*
 * Connects the store-details Compose screen to fragment navigation. It renders the screen with the
 * fragment's view model and turns each navigation event from the screen into a back press or a
 * NavController move. The NavController is looked up from the ComposeView passed in, so that view
 * must sit inside a navigation host when an event arrives. Both the OTP and personal-information
 * routes carry a roleType string: the OTP route reads it from the view model's default role, and
 * the personal-information route takes it from the event.
 */
package com.renreren.mahaepay_aeps.ui.lead.store

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import app.store2.ActionStoreDetailsToLeadOtp
import app.store2.StoreDetailsNavEvent
import app.store2.StoreDetailsScreen as storeDetailsScreen

class StoreDetailsContent(
    private val fragment: StoreDetailsFragment,
    private val composeView: ComposeView,
) {

    @Composable
    operator fun invoke() {
        storeDetailsScreen(
            viewModel = fragment.viewModel,
            onNavigationEvent = { event ->
                when (event) {
                    is StoreDetailsNavEvent.NavigateBack -> {
                        // The back press goes through the hosting activity, so nothing happens
                        // while the fragment has no activity.
                        fragment.activity?.onBackPressed()
                        return@storeDetailsScreen
                    }
                    is StoreDetailsNavEvent.NavigateOtp -> {
                        val navController = composeView.findNavController()
                        // The OTP screen starts with an empty OTP and gets the Aadhaar details and
                        // the chosen role, which it hands on to the personal details.
                        val action = ActionStoreDetailsToLeadOtp(
                            aadhaarDetails = event.aadhaarDetails,
                            phoneNumber = "",
                            type = 23,
                        )
                        // Adds roleType on top of the action's own arguments and reads defaultRole
                        // at the moment of navigation, not when the screen was composed.
                        val args = action.arguments.apply { putString("roleType", fragment.viewModel.defaultRole.value) }
                        navController.navigate(action.actionId, args)
                    }
                    is StoreDetailsNavEvent.NavigatePersonalInformation -> {
                        val navController = composeView.findNavController()
                        val args = Bundle().apply {
                            putString("aadhaarDetails", event.aadhaarNumber)
                            putString("roleType", event.role)
                            // userExist passes on the view model's initialized flag as it stands
                            // when the event fires.
                            putBoolean("userExist", fragment.viewModel.initialized)
                        }
                        navController.navigate(R.id.action_storeDetailsFragment_to_userInfoFragment, args)
                    }
                    is StoreDetailsNavEvent.NavigateStart -> {
                        val navController = composeView.findNavController()
                        // This destination needs no arguments, so the bundle is null.
                        navController.navigate(R.id.action_storeDetailsFragment_to_leadKYCDashboardFragment, null)
                    }
                }
            },
        )
    }
}
