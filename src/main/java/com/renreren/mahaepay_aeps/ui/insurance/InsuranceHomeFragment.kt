/*
 * Hosts the insurance home screen in Compose and turns its events into navigation. onCreateView
 * returns a ComposeView whose content wraps InsuranceHomeScreen in AppTheme. The screen reports
 * user actions through the listener lambda. That lambda opens the web view destination with the
 * event's URL, pops the back stack, or ignores any other event.
 */
package com.renreren.mahaepay_aeps.ui.insurance

import app.insurance2.BaseInsuranceHomeFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.insurance2.InsuranceHomeEvent
import app.insurance2.InsuranceHomeScreen
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsuranceHomeFragment : BaseInsuranceHomeFragment() {

    private val viewModel: InsuranceHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    InsuranceHomeScreen(
                        listener = { event ->
                            when (event) {
                                is InsuranceHomeEvent.InsuranceWebView -> {
                                    val url = event.data
                                    // event.data travels as the webViewUrl argument, which
                                    // InsuranceWebViewFragment reads back out of its argument
                                    // bundle.
                                    findNavController().navigate(
                                        InsuranceHomeFragmentDirections.actionInsuranceHomeFragmentToInsuranceWebViewFragment(
                                            webViewUrl = url
                                        )
                                    )
                                }

                                is InsuranceHomeEvent.BackClick -> {
                                    // Returns to the destination below this one on the navigation
                                    // back stack, leaving the insurance home screen.
                                    findNavController().popBackStack()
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
