package com.renreren.mahaepay_aeps.ui.history.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.history.screen.InjectableTransactionFilterFragment
import app.history.screen.ScreenAction
import app.history.screen.TransactionHistoryTopBar
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionFilterFragment : InjectableTransactionFilterFragment() {

    /**
     * Scoped to the activity, so this instance is shared with its other fragments and its state
     * outlives popping this screen.
     */
    private val viewModel by activityViewModels<TransactionHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TransactionHistoryTopBar {
                    // Only the default action closes the filter screen
                    if(it == ScreenAction.Default) {
                        // Returns to the previous destination; any other action keeps the filter
                        // open.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
