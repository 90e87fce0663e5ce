/*
 * Hosts the Compose agreement screen in a fragment and turns each navigation event the screen
 * reports into a navigation step. The view is built in code and themed by AppTheme, and the screen
 * gets a single callback. The fragment passes the event's type or document link into the matching
 * action, pops the back stack on Back, and opens system settings on Close.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.agreement

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import agreement.webview.AgreementNavEvent
import agreement.webview.AgreementScreen
import agreement.webview.BaseAgreementWebViewFragment
import agreement.webview.ESignOptionsNavAction
import agreement.webview.SuccessNavAction
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgreementWebViewFragment : BaseAgreementWebViewFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside apply the receiver is this ComposeView, so each findNavController() below is the
        // View extension. It looks up the NavController through the view's parents when an event
        // fires.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AgreementScreen { event ->
                        when (event) {
                            is AgreementNavEvent.NavigateSuccess ->
                                findNavController().navigate(SuccessNavAction(event.type))
                            is AgreementNavEvent.NavigateESignOption ->
                                findNavController().navigate(ESignOptionsNavAction(event.docLink))
                            is AgreementNavEvent.Back ->
                                findNavController().popBackStack()
                            AgreementNavEvent.Close -> {
                                // Opens this app's system settings page
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The package scheme with this app's package name tells the
                                // settings screen which app's details to show.
                                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }
}
