/*
 * Reads the navigation arguments and copies the Aadhaar text and role into the view model. It then
 * launches one of two loading coroutines in the view model's scope, depending on whether the
 * Aadhaar text is empty. Finally it hosts the Compose screen in a ComposeView and turns the
 * screen's three navigation events into NavController moves.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.launch
import app.theme.AppTheme
import userinfo.BaseUserInfoFragment
import app.lead.userinfo.UserInfoFragmentArgs
import app.lead.userinfo.UserInfoScreen
import app.lead.userinfo.UserInfoUiEvent
import userinfo.getPersonalInfo
import userinfo.updatePersonalDetails

class UserInfoFragment : BaseUserInfoFragment() {

    private val viewModel: UserInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        val args = requireArguments()
        // Points the bundle at the class loader that loaded UserInfoFragmentArgs before any value
        // is read, because bundle unparceling uses this loader for custom types.
        args.classLoader = UserInfoFragmentArgs::class.java.classLoader
        // A missing key gives "", but a key stored with a null value gives null, which skips the
        // whole setup below.
        val aadhaar = if (args.containsKey("aadhaarDetails")) args.getString("aadhaarDetails") else ""
        val role = if (args.containsKey("roleType")) args.getString("roleType") else ""
        val userExist = if (args.containsKey("userExist")) args.getBoolean("userExist") else false

        // With null Aadhaar text the view model is left as it was and nothing is launched, but the
        // screen is still shown.
        if (aadhaar != null) {
            viewModel.aadhaarDetails = aadhaar
            viewModel.roleType = role.orEmpty()
            // Without Aadhaar details the existing personal info is loaded instead
            if (aadhaar.isEmpty()) {
                viewModel.viewModelScope.launch { viewModel.getPersonalInfo(false) }
            } else {
                // The view model outlives the view, so each new call of onCreateView launches this
                // load again against the same view model.
                viewModel.viewModelScope.launch { viewModel.updatePersonalDetails() }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Dismiss goes back one step, Confirm moves to the store info screen and Retry
                    // moves to document upload.
                    UserInfoScreen(onNavigationEvent = { event ->
                        when (event) {
                            is UserInfoUiEvent.Dismiss -> findNavController().navigateUp()
                            is UserInfoUiEvent.Confirm -> findNavController().navigate(R.id.action_userInfoFragment_to_storeInfoFragment)
                            is UserInfoUiEvent.Retry -> findNavController().navigate(R.id.action_userInfoFragment_to_document_upload)
                        }
                    })
                }
            }
        }
    }
}
