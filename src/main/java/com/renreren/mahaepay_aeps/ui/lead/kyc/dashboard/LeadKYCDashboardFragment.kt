/*
 * Hosts the Compose KYC dashboard in a fragment and maps each event the dashboard emits to a fixed
 * navigation step. Four events move forward by action ID, to address proof options, PAN card,
 * personal info or store image, and Back pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.kyc.dashboard.BaseLeadKycDashboardFragment
import app.kyc.dashboard.DashboardScreen
import app.kyc.dashboard.KycEvent
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeadKYCDashboardFragment : BaseLeadKycDashboardFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // findNavController() resolves on this ComposeView, walking up its parents to the
        // NavController at the moment an event fires.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    DashboardScreen { event ->
                        when (event) {
                            // Each action ID must be defined from the dashboard's destination in
                            // the current graph, or navigate throws IllegalArgumentException.
                            KycEvent.AddressProofEvent ->
                                findNavController().navigate(R.id.action_leadKYCDashboardFragment_to_addressProofOptionsFragment)
                            KycEvent.BackEvent ->
                                findNavController().popBackStack()
                            KycEvent.PanCardEvent ->
                                findNavController().navigate(R.id.action_leadKYCDashboardFragment_to_panCardFragment)
                            KycEvent.SubmitEvent ->
                                findNavController().navigate(R.id.action_leadKYCDashboardFragment_to_personalInfoFragment)
                            KycEvent.UploadStoreImageEvent ->
                                findNavController().navigate(R.id.action_leadKYCDashboardFragment_to_storeImageFragment)
                        }
                    }
                }
            }
        }
    }
}
