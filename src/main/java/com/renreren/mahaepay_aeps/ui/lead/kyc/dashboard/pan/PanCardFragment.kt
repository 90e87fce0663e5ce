/*
 * Hosts the PAN card step as a Compose screen inside a fragment. The fragment gives PanCardScreen
 * a view model scoped to itself. When the screen sends its back event, the fragment pops the
 * navigation back stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.kyc.pan.BasePanCardFragment
import app.kyc.pan.NavEvent
import app.kyc.pan.PanCardScreen
import app.theme.AppTheme

class PanCardFragment : BasePanCardFragment() {
    /**
     * Created lazily on its first read, which happens inside setContent, and kept across
     * configuration changes of this fragment.
     */
    val panCardViewModel: PanCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PanCardScreen(viewModel = panCardViewModel, onNavigationEvent = { event ->
                        if (event is NavEvent.BackPressed) {
                            findNavController().popBackStack()
                        }
                    })
                }
            }
        }
    }
}
