/*
 * Shows a Compose web view screen for a URL passed as a navigation argument. onCreateView checks
 * the "url" argument, starts the view model's file download for that URL, and then hosts
 * WebViewScreen inside AppTheme. The screen's close callback navigates up.
 */
package com.renreren.mahaepay_aeps.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.theme.AppTheme
import kotlinx.coroutines.launch
import app.webview.WebViewBaseFragment
import app.webview.WebViewFragmentArgs
import app.webview.WebViewScreen

class WebViewFragment : WebViewBaseFragment() {

    private val webViewViewModel: WebViewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the required, non-null "url" navigation argument
        val bundle = requireArguments()
        // Sets the class loader the bundle uses when it unpacks its stored values, before any
        // value is read.
        bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
        // A missing key and a key mapped to null are rejected separately, each with its own
        // IllegalArgumentException, before any download starts.
        if (!bundle.containsKey("url")) {
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
        val url = bundle.getString("url")
            ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        // The download runs in viewModelScope, so it is tied to the ViewModel's lifetime rather
        // than the view's, and it is cancelled when the ViewModel is cleared.
        webViewViewModel.viewModelScope.launch {
            webViewViewModel.fileDownload(url)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The trailing lambda is the screen's exit action, which pops this fragment
                    // off the back stack.
                    WebViewScreen(webViewViewModel) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
