/*
 * Hosts the passport upload screen as Compose content inside this fragment and maps the screen's
 * two events to back-stack moves: a front-side event steps back one destination, and a back-side
 * event returns to the KYC dashboard.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.passport.InjectablePassportUploadFragment
import app.passport.PassportUploadEvent
import passport.passportUploadScreen
import app.theme.AppTheme.ThemedContent
import com.renreren.mahaepay_aeps.R

class PassportUploadFragment : InjectablePassportUploadFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and is what the screen receives.
     */
    val viewModel: PassportUploadViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    passportUploadScreen(viewModel) { event ->
                        when (event) {
                            is PassportUploadEvent.FrontSideEvent ->
                                findNavController().popBackStack()

                            is PassportUploadEvent.BackSideEvent -> {
                                // Pops every entry above the dashboard; false keeps the dashboard
                                // itself on the stack, so the user lands on it.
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
