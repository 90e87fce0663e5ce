/*
 * Hosts the forgot-password Compose route in a fragment and wraps it in the app theme. It pops the
 * navigation back stack when the route emits BackEvent and ignores every other event here.
 */
package com.renreren.mahaepay_aeps.ui.password.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import forgotpassword.ForgotPasswordBaseFragment
import forgotpassword.ForgotPasswordEvent
import forgotpassword.ForgotPasswordRoute

/**
 * Hilt needs this annotation on the fragment so that a view model marked with HiltViewModel can be
 * obtained through viewModels().
 */
@AndroidEntryPoint
class ForgotPasswordFragment : ForgotPasswordBaseFragment() {

    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.setContent {
            AppTheme {
                ForgotPasswordRoute { event ->
                    if (event is ForgotPasswordEvent.BackEvent) {
                        // Looks up the NavController from the ComposeView, which sits inside the
                        // navigation host that shows this fragment.
                        it.findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
