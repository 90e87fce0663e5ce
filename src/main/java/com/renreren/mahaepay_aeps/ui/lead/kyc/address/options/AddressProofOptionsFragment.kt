/*
 * Shows the address-proof options Compose screen inside a fragment. NavigationEvent values from
 * the screen are translated into nav-graph actions: one goes back, and each of the others opens a
 * specific document upload fragment.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.options

import app.lead.proof.AddressProofOptionsScreen
import app.lead.proof.HiltAddressProofOptionsFragment
import app.lead.proof.NavigationEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme

@AndroidEntryPoint
class AddressProofOptionsFragment : HiltAddressProofOptionsFragment() {
    /**
     * Fragment-scoped, so the screen keeps the same instance across configuration changes.
     */
    val viewModel: AddressProofOptionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // The event names do not match their targets. Close opens Aadhaar, Dashboard opens
                // driving licence, Help opens electricity bill, Submit opens passport, and Retry
                // opens voter ID. Changing an event here changes which upload screen appears.
                AddressProofOptionsScreen(viewModel) { event ->
                    when (event) {
                        is NavigationEvent.Back  -> findNavController().navigateUp()
                        is NavigationEvent.Close -> findNavController().navigate(R.id.action_addressProofOptionsFragment_to_aadhaarUploadFragment)
                        is NavigationEvent.Dashboard -> findNavController().navigate(R.id.action_addressProofOptionsFragment_to_drivingLicenseUploadFragment)
                        is NavigationEvent.Help -> findNavController().navigate(R.id.action_addressProofOptionsFragment_to_electricityBillUploadFragment)
                        is NavigationEvent.Submit -> findNavController().navigate(R.id.action_addressProofOptionsFragment_to_passportUploadFragment)
                        is NavigationEvent.Retry -> findNavController().navigate(R.id.action_addressProofOptionsFragment_to_voterIDUploadFragment)
                    }
                }
            }
        }
    }
}
