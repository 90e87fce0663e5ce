/*
 * Shows the insurance web page for the URL it receives as a navigation argument. onCreateView
 * copies that URL into InsuranceWebViewViewModel's webViewState and then returns a ComposeView
 * that renders InsuranceWebViewScaffold.
 */
package com.renreren.mahaepay_aeps.ui.insurance

import app.insurance2.BaseInsuranceWebViewFragment
import app.insurance2.InsuranceWebViewFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.insurance2.InsuranceWebViewScreen as InsuranceWebViewScaffold
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InsuranceWebViewFragment : BaseInsuranceWebViewFragment() {

    private val viewModel: InsuranceWebViewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val args = InsuranceWebViewFragmentArgs.fromBundle(requireArguments())
        val webViewUrl = args.webViewUrl
        // viewModelScope runs on Dispatchers.Main.immediate, so from the main thread this write
        // completes before the view is returned; it repeats whenever the view is recreated.
        viewModel.viewModelScope.launch {
            viewModel.webViewState.value = UiModel(isLoading = false, data = webViewUrl)
        }
        return ComposeView(requireContext()).apply {
            setContent { InsuranceWebViewScaffold() }
        }
    }
}
