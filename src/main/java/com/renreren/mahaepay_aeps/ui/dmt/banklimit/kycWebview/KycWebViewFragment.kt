/*
 * Hosts the KYC web view screen. It copies the navigation arguments' URL and credential data into
 * the view model, then starts StatusRepeatCoroutine with that view model in the background. It
 * returns a Compose view whose only handled event pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import app.dmt.kycwebview.HiltKycWebViewFragment
import app.dmt.kycwebview.KycWebViewEvent
import app.dmt.kycwebview.KycWebViewFragmentArgs
import app.dmt.kycwebview.KycWebViewScreen
import app.dmt.kycwebview.StatusRepeatCoroutine
import app.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KycWebViewFragment : HiltKycWebViewFragment() {
    private val viewModel: KycWebViewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The arguments are copied before the coroutine is launched, so url and dmtCredentialData
        // already hold values when StatusRepeatCoroutine first gets the view model;
        // dmtCredentialData is lateinit and throws if it is read before it is set.
        val args = KycWebViewFragmentArgs.fromBundle(requireArguments())
        viewModel.url.value = args.url
        viewModel.dmtCredentialData = args.credentialData

        // Runs on the IO dispatcher in the view's lifecycle scope, so it lives until the view is
        // destroyed and starts again when the view is rebuilt.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            app.dmt.kycwebview.StatusRepeatCoroutine(viewModel).run()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    KycWebViewScreen(
                        onEvent = { event ->
                            when (event) {
                                is KycWebViewEvent.Back -> {
                                    // Back pops this destination using the nav controller found
                                    // from the ComposeView itself; every other event is ignored
                                    // here.
                                    Navigation.findNavController(this@apply)
                                        .popBackStack()
                                }

                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }

}
