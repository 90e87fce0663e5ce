/*
 * Shows the business dashboard in a fragment. It places DashboardScreen.show inside a themed
 * ComposeView and pops the back stack when that screen calls its callback.
 */
package com.renreren.mahaepay_aeps.ui.business.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.theme.AppTheme.ThemedContent
import business.dashboard.ui.DashboardScreen
import business.dashboard.ui.HiltBusinessDashboardFragment

class BusinessDashboardFragment : HiltBusinessDashboardFragment() {
    private val viewModel by viewModels<BusinessDashboardViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    business.dashboard.ui.DashboardScreen.show {
                        // This resolves through the imported View extension on the ComposeView. It
                        // walks up the view hierarchy, so the view must already be attached under
                        // a NavHost when the callback runs.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
