/*
 * Shows a Compose thank-you screen after the e-sign step. When the screen reports its action, it
 * sends a back press to the host activity.
 */
package com.renreren.mahaepay_aeps.ui.lead.esign.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.lead.thankyou.SuccessFragmentBase
import thankyou.ThankYouScreen
import app.theme.AppTheme

class SuccessFragment : SuccessFragmentBase() {

    val viewModel: SuccessViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    ThankYouScreen {
                        // activity is null once the fragment is detached, and then the callback
                        // does nothing.
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }
}
