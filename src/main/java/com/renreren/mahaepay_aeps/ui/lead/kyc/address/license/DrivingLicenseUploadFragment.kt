/*
 * Hosts the driving-licence upload Compose screen inside a fragment and turns the screen's
 * callback actions into navigation. The fragment-scoped view model is handed to the screen, which
 * reports user actions back through the lambda.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.kyc.license.DrivingLicenseUploadBaseFragment
import app.kyc.license.DrivingLicenseUploadScreen
import app.kyc.license.UploadAction
import app.theme.AppTheme

@AndroidEntryPoint
class DrivingLicenseUploadFragment : DrivingLicenseUploadBaseFragment() {
    /**
     * viewModels() ties the instance to this fragment, so it survives configuration changes and is
     * cleared when the fragment is finally destroyed.
     */
    private val viewModel: DrivingLicenseUploadViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Dismiss steps back one destination. Confirm pops everything above
                // leadKYCDashboardFragment, and the false flag keeps the dashboard itself on the
                // stack.
                DrivingLicenseUploadScreen(viewModel) { action ->
                    when (action) {
                        is UploadAction.Dismiss  -> findNavController().navigateUp()
                        is UploadAction.Confirm -> findNavController().popBackStack(R.id.leadKYCDashboardFragment, false)
                    }
                }
            }
        }
    }
}
