/*
 * Hosts the AEPS home screen, which is built in Compose, inside a fragment and links it to
 * navigation. The fragment reads the `action` navigation argument and stores it on the shared
 * `AepsHomeViewModel`, where the screen can read it. Events that come back from the screen decide
 * the next step: `Empty` returns to the previous screen, and `NavOrderDetail` opens the receipt
 * for that order.
 */
package com.renreren.mahaepay_aeps.ui.aeps

import app.aeps.home.AepsHomeFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.renreren.model.TransactionModule
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.ReceiptAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.aeps.home.AepsHomeFragmentArgs
import app.aeps.home.AepsHomeFragmentDirections
import app.aeps.home.AepsHomeScreen
import app.aeps.home.NavOrderDestination

@AndroidEntryPoint
class AepsHomeFragment : AepsHomeFragmentBase() {

    val viewModel: AepsHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created first so that the navigation callback below can capture it and look
        // up its NavController.
        val composeView = ComposeView(requireContext())

        // Handle incoming action
        val args = AepsHomeFragmentArgs.fromBundle(requireArguments())
        val action = args.action
        // Only NONE starts a load here; any other action (the receipt's retry) is only kept in
        // pendingAction.
        when (action) {
            ReceiptAction.NONE -> {
                viewModel.pendingAction = action
                // Setting the loading state before the load starts lets the screen show a spinner
                // from its first frame.
                viewModel.resultState.value = UiModel(showLoading = true)
                viewModel.viewModelScope.launch { viewModel.loadBankList() }
            }
            else -> viewModel.pendingAction = action
        }

        composeView.setContent {
            AppTheme {
                AepsHomeScreen(viewModel) { event ->
                    if (event is NavOrderDestination.Empty) {
                        activity?.onBackPressed()
                    } else if (event is NavOrderDestination.NavOrderDetail) {
                        // The NavController is looked up only when the event fires, when the view
                        // is already attached to its navigation host. The receipt gets the order
                        // id, the AEPS module, 0 and RETRY.
                        composeView.findNavController().navigate(
                            AepsHomeFragmentDirections.actionToReceiptFragment(
                                event.id,
                                TransactionModule.AEPS,
                                0,
                                ReceiptAction.RETRY
                            )
                        )
                    }
                }
            }
        }

        return composeView
    }
}
