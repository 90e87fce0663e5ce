/*
 * Hosts a Compose screen inside the app theme and turns its three events into navigation. It gives
 * the screen the fragment's view model and finds the nav controller from the ComposeView itself.
 * Back pops the back stack, OnNext opens the ESignOptions destination with the event's link, and
 * Close opens the success destination.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import evvevik.EvveVikFragmentBase
import evvevik.EvveVikWebViewScreen as EvveVikScreen
import app.theme.AppTheme

class EvveVikFragment : EvveVikFragmentBase() {
    /**
     * Scoped to this fragment, so the same instance is kept across configuration changes and its
     * init load is not repeated.
     */
    private val viewModel: EvveVikViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    EvveVikScreen(
                        model = viewModel,
                        onEvent =  {event ->
                            when (event) {
                                is evvevik.AgreementEvent.Back -> this@apply.findNavController().popBackStack()
                                is evvevik.AgreementEvent.OnNext -> {
                                    // The next destination reads the link under the key "docLink",
                                    // so both sides must use the same name.
                                    val bundle = bundleOf("docLink" to event.docLink)
                                    this@apply.findNavController().navigate(R.id.action_evveVikFragment_to_ESignOptionsFragment, bundle)
                                }
                                is evvevik.AgreementEvent.Close -> {
                                    // Close always sends "type" as an empty string, whatever the
                                    // screen state was.
                                    val bundle = bundleOf("type" to "")
                                    this@apply.findNavController().navigate(R.id.action_evveVikFragment_to_successFragment, bundle)}                            }
                        })
                }
            }
        }
    }
}
