/*
 * Shows the selfie upload step by returning a ComposeView that draws SelfieUploadScreen inside the
 * app theme, using a view model scoped to this fragment. When the screen reports a Proceed event,
 * the fragment goes back one destination; it ignores all other events.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie

import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.theme.AppTheme.ThemedContent
import app.selfie.ui.HiltSelfieUploadFragment
import app.selfie.ui.NavigationEvent
import app.selfie.ui.SelfieUploadScreen

class SelfieUploadFragment : HiltSelfieUploadFragment() {

    private val viewModel by viewModels<SelfieUploadViewModel>()

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    SelfieUploadScreen(viewModel = viewModel) { event ->
                        if (event is NavigationEvent.Proceed) {
                            // this@apply is the ComposeView in the fragment's view hierarchy, so
                            // findNavController reaches the NavController that hosts this
                            // fragment.
                            this@apply.findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }
}
