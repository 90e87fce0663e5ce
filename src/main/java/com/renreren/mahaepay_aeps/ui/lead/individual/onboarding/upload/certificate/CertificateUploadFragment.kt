/*
 * Shows the certificate upload screen as Compose content inside the app theme. It hands the screen
 * a view model scoped to this fragment and leaves the screen by navigating up.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import galravik.BaseFragment
import app.galravik.ui.CertificateUploadScreen
import app.galravik.ui.UploadEvent
import app.theme.AppTheme

class CertificateUploadFragment : BaseFragment() {

    private val viewModel: CertificateUploadViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
                setContent {
                    AppTheme {
                        // The screen reports navigation through this callback. Only
                        // UploadEvent.Idle pops back; any other event leaves the fragment in
                        // place.
                        CertificateUploadScreen(viewModel = viewModel, onNavigationEvent = {
                            if (it is UploadEvent.Idle) {
                                findNavController().navigateUp()
                            }
                        })
                    }
                }
            }

    }

}
