/*
 * Shows a Compose PIN-entry screen and routes its navigation events. It first copies the order id,
 * new PIN and answers from the fragment arguments into the view model. A Verified event opens
 * HomeActivity and finishes the current activity. A Back event pops the navigation back stack.
 */
package com.renreren.mahaepay_aeps.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.pin.BaseOtpFragment
import app.pin.OTPPinFragmentArgs
import app.pin.PinEntryScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.ui.HomeActivity
import otp.OtpNavigationEvent
import android.content.Intent

/**
 * OTP verification screen for the PIN.
 */
class OTPPinFragment : BaseOtpFragment() {

    private val viewModel: OTPPinViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when the fragment has no arguments bundle, so this screen must
        // be opened through navigation that supplies them.
        val args = OTPPinFragmentArgs.fromBundle(requireArguments())

        // The view model's lateinit fields are filled here, before setContent composes the screen,
        // so the model can read them without an uninitialized-property error.
        viewModel.orderId = args.orderId
        viewModel.newPin = args.pin
        viewModel.securityAnswer = args.answers

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PinEntryScreen(
                        model = viewModel,
                        onNavigation = { event ->
                            when (event) {
                                is OtpNavigationEvent.Verified -> {
                                    startActivity(Intent(activity, HomeActivity::class.java))
                                    // If the fragment is no longer attached, activity is null and
                                    // finish is skipped.
                                    activity?.finish()
                                }
                                is OtpNavigationEvent.Back -> {
                                    findNavController().popBackStack()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
