/*
 * Shows the electricity bill upload screen, written in Compose, inside this fragment, wired to a
 * fragment-scoped view model. The screen's NavEvent values become back-stack pops. Back returns
 * one destination. Done pops up to the KYC dashboard and leaves the dashboard itself on the stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import electricitybill.ElectricityBillUploadFragmentBase
import app.electricitybill.UploadScreen as ElectricityBillUploadScreen
import app.electricitybill.NavEvent
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R

class ElectricityBillUploadFragment: ElectricityBillUploadFragmentBase() {

    /**
     * This instance is kept across configuration changes and is tied to this fragment's lifetime.
     */
    private val viewModel: ElectricityBillUploadViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // The lambda handles every NavEvent case shown here; a new case would need its own
                // branch.
                ElectricityBillUploadScreen(
                    model = viewModel,
                    onNavigationEvent = { event ->
                        when(event) {
                           is NavEvent.Back -> findNavController().popBackStack()
                            is NavEvent.Done  -> findNavController().popBackStack(R.id.leadKYCDashboardFragment, inclusive = false)
                        }

                    }
                )
            }
        }
    }
}
