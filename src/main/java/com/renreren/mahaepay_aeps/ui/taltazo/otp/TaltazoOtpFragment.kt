/*
 * Builds the OTP entry screen in a ComposeView: the navigation arguments fill the view model, an
 * OTP send starts, and OtpPinScreen gets the view model plus a TaltazoOtpStateHandler that turns
 * its events into navigation.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.taltazo.otp.TaltazoOtpFragmentArgs
import app.taltazo.otp.TaltazoOtpHiltFragment
import app.taltazo.otp.resendOtp
import otp.OtpPinScreen
import app.theme.AppTheme

class TaltazoOtpFragment : TaltazoOtpHiltFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val arg: TaltazoOtpFragmentArgs = TaltazoOtpFragmentArgs.fromBundle(requireArguments())
        viewModel.run {
            mobile = arg.mobile
            customerOperation = arg.userOperation
            customerId = arg.customerId
            // Launched only after the lateinit fields are set, in the view model's scope;
            // onCreateView runs again whenever the view is recreated, so coming back to this
            // screen launches resendOtp again.
            viewModelScope.launch { resendOtp() }
        }
        view.setContent {
            AppTheme.ThemedContent {
                OtpPinScreen(viewModel,TaltazoOtpStateHandler(view))
            }
        }
        return view

    }

    val viewModel by viewModels<TaltazoOtpViewModel>()

}
