/*
 * Hosts the login screen in a Compose view under the app theme and turns each navigation event the
 * screen emits into a destination. OTP, forgot-password, registration and change-password events
 * move within the navigation graph. A successful login instead starts the home activity with the
 * event's pin and closes the current activity, so the user cannot return to login with back.
 */
package com.renreren.mahaepay_aeps.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.HomeActivity
import app.login.LoginFragmentBase
import app.login.LoginNavigationEvent
import app.login.LoginScreen
import app.theme.AppTheme

class LoginFragment : LoginFragmentBase() {

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is a ComposeView built on the fragment's context, and its content is
        // set once per onCreateView call.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The when covers five event kinds: Otp, Success and ChangePassword carry
                    // data, while ForgotPasswordRequested and RegisterRequested are matched as
                    // single objects.
                    LoginScreen { event ->
                        when (event) {
                            is LoginNavigationEvent.Otp -> {
                                // The phone number from the event goes through the generated
                                // directions as a navigation argument, so the OTP destination
                                // receives it in its arguments bundle.
                                findNavController().navigate(
                                    LoginFragmentDirections.actionLoginFragmentToOtpFragment(event.phone)
                                )
                            }

                            LoginNavigationEvent.ForgotPasswordRequested -> {
                                // This navigates by action id alone because the destination takes
                                // no arguments.
                                findNavController().navigate(
                                    R.id.action_loginFragment_to_forgotPasswordFragment
                                )
                            }

                            LoginNavigationEvent.RegisterRequested -> {
                                findNavController().navigate(
                                    R.id.action_loginFragment_to_leadRegFragment
                                )
                            }

                            is LoginNavigationEvent.Success -> {
                                startActivity(
                                    Intent(activity, HomeActivity::class.java).apply {
                                        // The pin is stored under the key "DATA", and the OTP
                                        // success path uses the same key.
                                        putExtra("DATA", event.pin)
                                    }
                                )
                                // The current activity finishes after the new one starts; if the
                                // fragment is already detached, activity is null and finishing is
                                // skipped.
                                activity?.finish()
                            }

                            is LoginNavigationEvent.ChangePassword -> {
                                // The isStartUp flag from the event is forwarded as the
                                // change-password destination's argument.
                                findNavController().navigate(
                                    LoginFragmentDirections.actionLoginFragmentToChangePasswordFragment(event.isStartUp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
