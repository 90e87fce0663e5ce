/*
 * Hosts the Compose notifications screen in a fragment by returning a ComposeView that shows
 * NotificationsScreen inside AppTheme. The only navigation event it acts on is ScreenState.Empty,
 * which pops this destination off the back stack; every other event is ignored.
 */
package com.renreren.mahaepay_aeps.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.notification.ScreenState
import notification.NotificationsFragmentBase
import app.notification.NotificationsScreen
import app.theme.AppTheme

class NotificationsFragment : NotificationsFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    AppTheme {
                        NotificationsScreen(onNavigation = { event ->
                            if (event is ScreenState.Empty) {
                                // The controller is looked up from the ComposeView, so the view
                                // must be attached under a navigation host when the event arrives.
                                this@apply.findNavController().navigateUp()
                            }
                        })
                    }
                }
            }
    }
}
