/*
 * Wraps the POS activation Compose screen in a fragment and turns each event the screen emits into
 * a move on the fragment's navigation controller. Back pops, retry opens the manual-download
 * destination, and success forwards the activated device to the success fragment.
 */
package com.renreren.mahaepay_aeps.ui.pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.pos.ActionPOSActivateFragmentToPOSSuccessFragment as ActivateToSuccessDirections
import app.pos.HiltPOSActivateFragment
import app.pos.POSActivateScreen
import app.pos.PosActivateEvent
import app.theme.AppTheme.ThemedContent
import com.renreren.mahaepay_aeps.R

/**
 * Hosts the POS activation screen and turns its events into navigation.
 */
class POSActivateFragment : HiltPOSActivateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is built from requireContext(), so this must run while the fragment is
        // attached.
        val view = ComposeView(requireContext())
        view.setContent {
            ThemedContent {
                POSActivateScreen(
                    onNavigationEvent = {
                        when (it) {
                            is PosActivateEvent.BackEvent -> {
                                // findNavController() is resolved from the view when the event
                                // fires, after the view has been placed inside the nav host.
                                view.findNavController().popBackStack()
                            }
                            is PosActivateEvent.RetryEvent -> {
                                view.findNavController().navigate(
                                    R.id.action_POSActivateFragment_to_downloadManualFragment
                                )
                            }
                            is PosActivateEvent.NavigateSuccess -> {
                                val details = it.data
                                // The event's data becomes the argument of the action object,
                                // which POSSuccessFragment reads back through
                                // POSSuccessFragmentArgs.
                                view.findNavController().navigate(
                                    ActivateToSuccessDirections(details)
                                )
                            }
                        }
                    }
                )
            }
        }
        return view
    }
}
