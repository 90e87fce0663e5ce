/*
 * Shows the raise-ticket form in Compose. Before building the view, it seeds the view model with
 * the order id from the navigation arguments. It then renders RaiseTicketScreen in the app theme
 * and pops the back stack when the screen reports the Idle result.
 */
package com.renreren.mahaepay_aeps.ui.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.theme.AppTheme
import ticket.ui.RaiseTicketBaseFragment
import ticket.ui.RaiseTicketFragmentArgs
import ticket.ui.fromBundle
import ticket.ui.RaiseTicketScreen
import ticket.ui.TicketResult

class RaiseTicketFragment : RaiseTicketBaseFragment() {
    val viewModel: RaiseTicketViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val args = RaiseTicketFragmentArgs.fromBundle(requireArguments())
        // The orderId setter also copies this value into the transactionId field, so a missing id
        // leaves that field empty.
        viewModel.orderId = args.orderId ?: ""
        // True only when an id was passed and is non-empty; for example, an empty string argument
        // gives false.
        viewModel.orderIdValid.value = !args.orderId.isNullOrEmpty()

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    RaiseTicketScreen(
                        viewModel = viewModel,
                    ) {
                        // Navigates back using the ComposeView's own NavController
                        if(it is TicketResult.Idle) findNavController().popBackStack()
                    }
                }
            }
        }
    }

}
