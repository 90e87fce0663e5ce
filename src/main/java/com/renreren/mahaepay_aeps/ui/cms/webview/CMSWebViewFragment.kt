/*
 * Hosts the CMS web view screen. When its view is created, it reads the data argument and starts
 * loadIframe with that data on the IO dispatcher in the view model's scope. It then sets Compose
 * content whose events drive navigation. A dismiss pops the back stack, and a receipt event
 * navigates to the CMS receipt, using 0 when the event carries no master id.
 */
package com.renreren.mahaepay_aeps.ui.cms.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import app.cms.details.CmsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.AppTheme
import webview.CMSWebViewFragmentArgs
import app.cms.webview.CMSWebViewScreen
import webview.CmsWebBaseFragment
import app.cms.webview.ReceiptNavAction
import webview.loadIframe

class CMSWebViewFragment : CmsWebBaseFragment() {

    private val viewModel: CMSWebViewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            val webViewModel = viewModel
            val data = CMSWebViewFragmentArgs.fromBundle(requireArguments()).data
            // The load runs in viewModelScope rather than the view's lifecycle, so it is cancelled
            // only when the view model is cleared, and each new view creation launches another
            // load.
            webViewModel.viewModelScope.launch(Dispatchers.IO) { loadIframe(data, webViewModel) }
            setContent {
                AppTheme {
                    CMSWebViewScreen { event ->
                        when (event) {
                            is CmsEvent.Dismiss -> findNavController().popBackStack()
                            is CmsEvent.ReceiptEvent -> {
                                findNavController().navigate(
                                    ReceiptNavAction(event.orderId, TransactionModule.CMS, event.masterId ?: 0,
                                        ReceiptAction.NONE)
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
