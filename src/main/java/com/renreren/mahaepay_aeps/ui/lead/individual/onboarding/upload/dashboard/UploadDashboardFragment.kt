/*
 * Shows the upload dashboard as a Compose screen and turns each PassBookEvent it reports into a
 * navigation step. The view is a ComposeView holding the dashboard inside AppTheme. The screen
 * only reports events through its callback, and this fragment picks the destination for each one.
 * Four event kinds navigate forward through actions that start at this fragment, and one pops it
 * off the back stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import app.theme.AppTheme
import app.kyc.ui.PassBookEvent
import app.kyc.ui.UploadDashboardBaseFragment
import app.kyc.ui.UploadDashboardScreen

class UploadDashboardFragment : UploadDashboardBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // No XML layout is inflated and container is ignored. requireContext() is safe here
        // because a fragment is attached during onCreateView.
        return ComposeView(requireContext()).apply {

            setContent {
                AppTheme {

                    // Inside apply, findNavController() is the imported View extension called on
                    // this ComposeView. It finds the controller by walking up from the view, which
                    // works once the view is attached under the navigation host.
                    UploadDashboardScreen { event ->
                        when (event) {

                            is PassBookEvent.BackEvent -> {
                                // Submit (all uploads done) goes on to the account-detail screen through a
                                // navigation action rather than popping the back stack.
                                findNavController().navigate(
                                    R.id.action_uploadDashboardFragment_to_accountDetailFragment
                                )
                            }

                            is PassBookEvent.OpenEvent -> {
                                // OpenEvent, RetryEvent and DismissEvent each go to a different
                                // upload screen: certificate, image and selfie.
                                findNavController().navigate(
                                    R.id.action_uploadDashboardFragment_to_certificateUploadFragment
                                )
                            }

                            is PassBookEvent.RetryEvent -> {
                                findNavController().navigate(
                                    R.id.action_uploadDashboardFragment_to_imageUploadFragment
                                )
                            }

                            is PassBookEvent.DismissEvent -> {
                                findNavController().navigate(
                                    R.id.action_uploadDashboardFragment_to_selfieUploadFragment
                                )
                            }

                            is PassBookEvent.FilterEvent -> {
                                // The top bar's back only pops this destination, so the user returns to
                                // whatever screen lies beneath it on the back stack.
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }
}
