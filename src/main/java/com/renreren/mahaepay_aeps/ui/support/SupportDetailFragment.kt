/*
 * Hosts the support detail screen as Compose content inside a fragment. It builds a ComposeView in
 * the app theme and passes SupportDetailScreen the view model and an event callback, and a
 * customer-support click pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import support.SupportBaseFragment
import app.support.SupportDetailScreen
import app.support.SupportEvent
import app.theme.AppTheme

class SupportDetailFragment : SupportBaseFragment() {
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes.
     */
    val viewModel: SupportDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    SupportDetailScreen(
                        viewModel = viewModel,
                        onEvent = { event ->
                            // Navigates back using the ComposeView's own NavController
                            if(event is SupportEvent.CustomerSupportClick) findNavController().popBackStack()
                        }
                    )
                }
            }
        }
    }
}
