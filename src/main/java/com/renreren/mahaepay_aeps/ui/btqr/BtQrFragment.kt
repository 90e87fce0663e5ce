/*
 * Hosts BtQrScreen in a fragment. It reads the data navigation argument, passes it to the view
 * model through InitArgsCoroutine, and renders the screen in a themed ComposeView. When the screen
 * reports a placeholder item, it pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.btqr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.qr.QrItem
import app.theme.AppTheme.ThemedContent
import app.ui2.BtQrFragmentArgs
import app.ui2.BtQrScreen
import app.ui2.InitArgsCoroutine
import app.ui2.InjectableFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BtQrFragment : InjectableFragment() {
    private val viewModel by viewModels<BtQrViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val data = BtQrFragmentArgs.fromBundle(requireArguments()).data
        // This coroutine runs on viewModelScope, not the view lifecycle, so it is tied to the view
        // model. A new one is launched on every onCreateView call.
        viewModel.viewModelScope.launch {
            InitArgsCoroutine(viewModel, data)(this)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    BtQrScreen(viewModel, onEvent = {
                        when (it) {
                            is QrItem.Placeholder -> {
                                // Only QrItem.Placeholder navigates, and every other event is
                                // ignored. findNavController here is the View extension called on
                                // the ComposeView.
                                findNavController().popBackStack()
                            }
                            else -> {
                            }
                        }
                    })
                }
            }
        }
    }
}
