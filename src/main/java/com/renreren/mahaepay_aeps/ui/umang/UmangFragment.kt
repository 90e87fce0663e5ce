/*
 * Hosts the Umang screen in a fragment: onCreateView builds a ComposeView that renders UmangScreen
 * inside AppTheme. The screen is fed by a UmangViewModel scoped to this fragment, and the fragment
 * pops the back stack when the screen reports UmangEvent.Close.
 */
package com.renreren.mahaepay_aeps.ui.umang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation.findNavController
import app.theme.AppTheme
import app.umang.UmangEvent
import app.umang.UmangFragmentBase
import app.umang.UmangScreen
import androidx.fragment.app.createViewModelLazy

class UmangFragment : UmangFragmentBase() {
    /**
     * Stored in this fragment's own viewModelStore and built by its default factory, so it lasts
     * across configuration changes but not beyond this fragment.
     */
    private val viewModel: UmangViewModel by createViewModelLazy(UmangViewModel::class, { viewModelStore }, factoryProducer = { defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            AppTheme.ThemedContent(false) {
                // Only Close is acted on; every other event is ignored here.
                UmangScreen.Show(viewModel) { event ->
                    when (event) {
                        is UmangEvent.Close -> findNavController(view).popBackStack()
                        else -> {}
                    }
                }
            }
        }
        return view
    }
}
