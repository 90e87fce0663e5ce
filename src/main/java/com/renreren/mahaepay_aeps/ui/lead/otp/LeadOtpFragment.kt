/*
 * Reads the navigation arguments into the view model, then hosts the Compose OTP screen and turns
 * each UI state it reports into a navigation step. The step value decides the input: Aadhaar
 * details go to updateAadhaarCoroutine in the view model's scope, and any other step stores a
 * phone number. Both happen before the ComposeView is built, so the screen first composes with the
 * step already set.
 */
package com.renreren.mahaepay_aeps.ui.lead.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.lead.otp.LeadOtpFragmentArgs
import app.lead.otp.LeadOtpFragmentDirections
import app.lead.otp.LeadOtpScreen
import app.lead.otp.LeadOtpUiState
import app.lead.otp.updateAadhaarCoroutine

class LeadOtpFragment : LeadOtpFragmentBase() {

    /**
     * Scoped to this fragment, so the same instance, with its step and phone number, survives
     * configuration changes.
     */
    private val viewModel by viewModels<LeadOtpViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val args = LeadOtpFragmentArgs.fromBundle(requireArguments())
        // The registration screen passes -1 here, which takes the phone number path below.
        viewModel.step = args.type
        // Type 23 brings Aadhaar details to verify instead of a phone number
        if (viewModel.step == 23) {
            // With no Aadhaar details nothing is launched, and the view model keeps its previous
            // state.
            args.aadhaarDetails?.let {
                viewModel.viewModelScope.launch {
                    updateAadhaarCoroutine(viewModel, it)
                }
            }
        } else {
            // A missing phone number becomes an empty string, so the lateinit field is still
            // assigned.
            viewModel.phoneNumber = args.phoneNumber.orEmpty()
        }

        val root = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    LeadOtpScreen(viewModel) {
                        when (it) {
                            is LeadOtpUiState.NavigateExisting -> {
                                findNavController().navigate(R.id.action_leadOtpFragment_to_storeDetailsFragment)
                            }

                            is LeadOtpUiState.Idle -> {
                                // An Idle state returns to the previous destination rather than
                                // moving forward.
                                findNavController().popBackStack()
                            }

                            is LeadOtpUiState.NavigatePersonalInformation -> {
                                // The Aadhaar number and the role chosen on the store details are
                                // passed on, and the number is marked as not entered by hand.
                                findNavController().navigate(
                                    LeadOtpFragmentDirections.actionToUserInfo(
                                        aadhaarNumber = it.aadhaarDetails.aadhaarNumber,
                                        roleType = requireArguments().getString("roleType"),
                                        isManuallyEntered = false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        return root
    }

}
