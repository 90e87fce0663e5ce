/*
 * Hosts the Compose registration route and turns its NavigateOTP event into navigation to the OTP
 * fragment, carrying the entered phone number. onViewCreated ties the view model's LiveData to the
 * view: result events and string navigation events become alerts, and the loading flag goes to a
 * LoadingObserver. The observers use viewLifecycleOwner, so they stop when the view is destroyed
 * even though the fragment lives on.
 */
package com.renreren.mahaepay_aeps.ui.lead.registration

import app.lead.registration.LeadRegFragmentBase
import app.lead.registration.LeadRegRoute
import app.lead.registration.NavigationEvent
import app.lead.registration.ActionLeadRegFragmentToLeadOtpFragment as LeadRegToOtpAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.shared.result.EventObserver
import app.theme.AppTheme
import app.ui.AppUiUtils

class LeadRegFragment : LeadRegFragmentBase() {
    private val viewModel by viewModels<LeadRegViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    LeadRegRoute { event ->
                        when (event) {
                            is NavigationEvent.NavigateOTP -> {
                                // Type -1 sends the OTP screen down its phone number path rather
                                // than the Aadhaar path used for type 23.
                                findNavController().navigate(
                                    LeadRegToOtpAction(
                                        phoneNumber = event.phoneNumber,
                                        type = -1
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // The second element of the result is cast to String, so it must hold the message
            // text.
            AppUiUtils.showAlert(fragment = this, message = it.second as String)
        })
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(view = this))
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            // Only String payloads are shown; any other navigation value is ignored here.
            when (it) {
                is String -> AppUiUtils.showAlert(fragment = this, message = it)
            }
        })
    }

}
