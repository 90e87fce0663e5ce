/*
 * Hosts the manual-download Compose route in a fragment and leaves it by popping the back stack
 * when the route emits UiState.Empty.
 */
package com.renreren.mahaepay_aeps.ui.pos.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.device.manual.DownloadManualBaseFragment
import app.device.manual.DownloadManualRoute
import app.device.manual.UiState
import app.theme.AppTheme.ThemedContent

class DownloadManualFragment : DownloadManualBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView needs requireContext(), so the fragment must be attached when this runs.
        val view = ComposeView(requireContext())
        view.setContent {
            ThemedContent {
                DownloadManualRoute(
                    onNavigationEvent = {
                        when(it) {
                            is UiState.Empty -> {
                                // Only UiState.Empty triggers navigation. It removes this fragment
                                // and returns to the previous destination, such as POS activation
                                // after a retry.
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
