/*
 * Hosts the voter ID upload route as Compose content inside this fragment and maps the route's
 * reported states to navigation: Idle steps back one destination, and Done returns to the KYC
 * dashboard.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.kyc.voter.UiState
import app.kyc.voter.UploadRoute
import app.kyc.voter.VoterIDUploadFragmentBase
import app.theme.AppTheme.ThemedContent
import com.renreren.mahaepay_aeps.R

class VoterIDUploadFragment : VoterIDUploadFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so the route gets the same instance across
     * configuration changes.
     */
    val viewModel: VoterIDUploadViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    UploadRoute(viewModel) { event ->
                        when (event) {
                            is UiState.Idle ->
                                findNavController().popBackStack()

                            is UiState.Done -> {
                                // false leaves the dashboard on the stack and removes only the
                                // entries above it, so a finished upload lands the user on the
                                // dashboard.
                                findNavController().popBackStack(
                                    R.id.leadKYCDashboardFragment,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
