/*
 * Shows the POS success screen after reading the activated device from the navigation arguments
 * and storing it in a fragment-scoped view model. The screen's Finish event pops this fragment.
 */
package com.renreren.mahaepay_aeps.ui.pos.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.pos2.HiltPOSSuccessFragment
import app.pos2.NavigationEvent
import app.pos2.POSSuccessFragmentArgs
import app.pos2.POSSuccessScreen
import app.theme.AppTheme.ThemedContent

class POSSuccessFragment : HiltPOSSuccessFragment() {

    private val viewModel: POSSuccessViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments() throws if the fragment was opened without arguments.
        val args = POSSuccessFragmentArgs.fromBundle(requireArguments())
        // Must be assigned before the screen reads it, because posDeviceData is lateinit. It is
        // set again on every onCreateView, including after recreation.
        viewModel.posDeviceData = args.data
        val view = ComposeView(requireContext())
        view.setContent {
            ThemedContent {
                POSSuccessScreen(
                    onNavigationEvent = {
                        when(it) {
                            is NavigationEvent.Finish -> {
                                view.findNavController().popBackStack()
                            }
                        }
                    }
                )
            }
        }
        return view
    }
}
