/*
 * Builds a Compose-hosted transfer screen whose view model is primed from navigation arguments.
 * onCreateView copies the transaction code and title into view-model state and starts loading
 * transfer details. It then returns a ComposeView that renders the screen inside AppTheme and
 * hands it this fragment.
 */
package com.renreren.mahaepay_aeps.ui.intra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.intra.transfer.IntraTransferFragmentArgs
import app.intra.transfer.IntraTransferFragmentBase
import app.theme.AppTheme
import com.renreren.shared.util.IntraTransactionType
import kotlinx.coroutines.launch

class IntraTransferFragment : IntraTransferFragmentBase() {

    val viewModel: IntraTransferViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialise the view model from the navigation arguments
        val args = IntraTransferFragmentArgs.fromBundle(requireArguments())
        val intraViewModel = viewModel
        val transactionType: IntraTransactionType = args.transactionType
        val amount: String = args.amount
        // The mobile argument is passed on as the reference id and may be null.
        val referenceId: String? = args.mobile
        val title: String? = args.title
        intraViewModel.transactionLabel.value = transactionType.code
        // Falls back to a fixed title when the argument is null.
        intraViewModel.screenTitle.value = title ?: "Transfer to Network"
        // The load runs in the view model's scope, so it outlives this view; a new load starts on
        // each onCreateView call.
        intraViewModel.viewModelScope.launch {
            intraViewModel.loadTransferDetails(transactionType, referenceId, amount)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    IntraTransferScreenContent(
                        fragment = this@IntraTransferFragment
                    )()
                }
            }
        }
    }
}
