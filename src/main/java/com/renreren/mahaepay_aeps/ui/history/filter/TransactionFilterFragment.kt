/*
 * Hosts the transaction history filter as Compose content inside a fragment, wrapped in the app
 * theme and the history top bar. Filter state lives in an activity-scoped
 * TransactionHistoryViewModel, so other fragments of the same activity that use that view model
 * share it. The screen's onClose and the top bar's default action both leave by popping the back
 * stack. A CloseEvent from the screen instead hands the host activity to showDateFilter.
 */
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
import app.history.screen.TransactionHistoryScreen
import app.history.HistoryEvent
import app.theme.AppTheme
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.history.screen.TransactionHistoryTopBar
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionFilterFragment : InjectableTransactionFilterFragment() {

    /**
     * Scoped to the activity, so this fragment being popped does not clear it, and values set here
     * stay readable by other fragments in that activity.
     */
    private val viewModel by activityViewModels<TransactionHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, so the inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                TransactionHistoryTopBar(content = { padding ->
                    // The filter form: its date field sends CloseEvent, which opens the date range
                    // picker; Apply sets the view model's filters and closes this page.
                    Box(modifier = Modifier.padding(padding)) {
                        TransactionHistoryScreen(
                            viewModel = viewModel,
                            onNavigationEvent = {
                                if (it == HistoryEvent.CloseEvent) {
                                    // The cast fails with ClassCastException unless the host is an
                                    // AppCompatActivity. The empty lambda drops whatever
                                    // showDateFilter passes back.
                                    viewModel.showDateFilter(requireActivity() as AppCompatActivity) {}
                                }
                            },
                            onClose = { findNavController().popBackStack() }
                        )
                    }
                }) {
                    // Only the default action closes the filter screen
                    if(it == ScreenAction.Default) {
                        // Returns to the destination that opened this filter.
                        findNavController().popBackStack()
                    }
                }
                }
            }
        }
    }
}
