/*
 * Hosts the change-password Compose screen in a fragment. When its view is created, it copies the
 * "isStartUp" navigation argument into the view model's startUpState before any content is set. It
 * then renders the screen inside the app theme and pops the back stack when the screen reports
 * Dismissed or Success.
 */
package com.renreren.mahaepay_aeps.ui.password.change

import app.password.ChangePasswordFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.changepassword.ui.ChangePasswordEvent
import app.changepassword.ui.ChangePasswordFragmentArgs
import app.changepassword.ui.ChangePasswordScreen as showChangePasswordScreen
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : ChangePasswordFragmentBase() {

    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {

        // Navigation argument telling whether the screen was opened at start-up
        val args = requireArguments()
        // Sets the bundle's class loader before any read, so values it unparcels resolve against
        // the loader of the generated args class.
        args.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
        // A missing key yields false, and this runs on every view creation, so a recreated view
        // writes the argument again over any earlier value.
        viewModel.startUpState.value =
            if (args.containsKey("isStartUp")) args.getBoolean("isStartUp") else false

        it.setContent {
            AppTheme {
                // Dismissed (the back arrow) and Success (the success dialog's Confirm) pop the back stack.
                showChangePasswordScreen { event ->
                    when (event) {
                        is ChangePasswordEvent.Dismissed, is ChangePasswordEvent.Success -> it.findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
