/*
 * Shows the Aadhaar upload screen, written in Compose, inside this fragment. It passes the screen
 * a view model scoped to the fragment and turns the screen's side events into back-stack pops. A
 * FrontSide event goes back one destination. A BackSide event pops everything above the KYC
 * dashboard, which stays on the stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import aadhaar.upload.ui.AadhaarSide
import aadhaar.upload.ui.AadhaarUploadFragmentBase
import aadhaar.upload.ui.AadhaarUploadScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R

class AadhaarUploadFragment : AadhaarUploadFragmentBase() {

    /**
     * The fragment owns this instance, so it outlives configuration changes but is cleared when
     * the fragment is finally destroyed.
     */
    private val viewModel: AadhaarUploadViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Both branches leave this screen; only the BackSide branch unwinds the stack to a
                // named destination.
                AadhaarUploadScreen(
                    viewModel = viewModel,
                    onNavigationEvent = { event ->
                        when(event) {
                            is AadhaarSide.FrontSide -> findNavController().popBackStack()
                            is AadhaarSide.BackSide  -> findNavController().popBackStack(R.id.leadKYCDashboardFragment, inclusive = false)
                        }

                    }
                )
            }
        }
    }
}
