/*
 * Shows the OTP screen in a Compose view and passes it the view model, after giving that model the
 * order id from the fragment arguments. A verified event opens the home activity with the pin and
 * ends the current activity. A back event pops the navigation stack.
 */
package com.renreren.mahaepay_aeps.ui.login.otp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renreren.mahaepay_aeps.ui.HomeActivity
import otp.OtpFragmentArgs
import otp.OtpFragmentBase
import otp.OtpNavigationEvent
import otp.OtpScreen
import app.theme.AppTheme

class OtpFragment : OtpFragmentBase() {

    private val viewModel: OtpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order id is assigned before setContent, so the screen can read it on its first
        // composition, and it is reassigned each time the view is recreated.
        viewModel.orderId = OtpFragmentArgs.fromBundle(requireArguments()).orderId
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    OtpScreen(model = viewModel) { event ->
                        when (event) {
                            is OtpNavigationEvent.Verified -> {
                                startActivity(
                                    Intent(activity, HomeActivity::class.java).apply {
                                        // The pin uses the same "DATA" extra key as the login
                                        // success path.
                                        putExtra("DATA", event.pin)
                                    }
                                )
                                activity?.finish()
                            }

                            is OtpNavigationEvent.Back -> findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }
}
