/*
 * Hosts the QR activation screen in a Compose view inside a Hilt-enabled fragment, wrapped in the
 * app theme. The screen gets this fragment's view model and reports events back, and a close event
 * pops this destination off the navigation back stack.
 */
package com.renreren.mahaepay_aeps.ui.dornenex

import app.dornenex.QrActivationFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.dornenex.QrActivationScreen
import app.dornenex.QrEvent
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrActivationFragment : QrActivationFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes while the
     * fragment stays on the back stack.
     */
    private val viewModel: QrActivationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    QrActivationScreen(
                        model = viewModel,
                        onEvent = { event ->
                            when (event) {
                                is QrEvent.CloseEvent -> findNavController().navigateUp()
                            }
                        },
                    )
                }
            }
        }
    }
}
