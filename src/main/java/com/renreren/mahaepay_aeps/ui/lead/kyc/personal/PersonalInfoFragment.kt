/*
 * Presents the personal details step as a Compose screen in a fragment and maps the screen's
 * events to navigation. Dismissal returns to the previous destination, and confirmation moves on
 * to the agreement web view.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.kyc2.PersonalDetailsScreen
import app.kyc2.PersonalInfoEvent
import app.kyc2.PersonalInfoFragmentBase
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R

class PersonalInfoFragment : PersonalInfoFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Events other than Dismissed and Confirmed fail both checks and cause no
                    // navigation.
                    PersonalDetailsScreen { event ->
                        if (event is PersonalInfoEvent.Dismissed) {
                            findNavController().popBackStack()
                        } else if (event is PersonalInfoEvent.Confirmed) {
                            // The action id must exist from this fragment's destination in the
                            // navigation graph, or navigate throws.
                            findNavController().navigate(R.id.action_personalInfoFragment_to_agreementWebViewFragment)
                        }
                    }
                }
            }
        }
    }
}
