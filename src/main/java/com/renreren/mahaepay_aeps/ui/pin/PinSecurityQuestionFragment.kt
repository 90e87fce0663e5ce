/*
 * Hosts the Compose security-question screen and turns its events into navigation. Dismiss pops
 * the back stack. CreatePin builds directions from the chosen questions and navigates to the next
 * destination.
 */
package com.renreren.mahaepay_aeps.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.pin.BaseSecurityQuestionFragment
import app.pin.PinEvent
import app.pin.PinSecurityQuestionDirections
import app.pin.SecurityQuestionScreen
import app.theme.AppTheme

class PinSecurityQuestionFragment : BaseSecurityQuestionFragment() {

    private val viewModel: PinSecurityQuestionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned instead of an inflated layout, so the inflater is used only
        // for its context and the container is not used.
        return ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    SecurityQuestionScreen(
                        onEvent = { event ->
                            when (event) {
                                is PinEvent.Dismiss -> {
                                    // This resolves to the imported View extension on the
                                    // ComposeView, which searches the view and its parents for a
                                    // NavController, so it works only while the view is attached
                                    // under a NavHost.
                                    findNavController().popBackStack()
                                }
                                is PinEvent.CreatePin -> {
                                    // The questions carried by the event become arguments of the
                                    // generated directions and reach the next screen that way.
                                    val directions = PinSecurityQuestionDirections(event.questions)
                                    findNavController().navigate(directions)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
