/*
 * Shows a transaction receipt in a Compose view and turns the screen's events into navigation. The
 * navigation arguments go to the view model before content is set, so loading starts right away. A
 * close event goes back, a share event opens the share destination with the same receipt keys, and
 * an action event opens the home destination with that action.
 */
package com.renreren.mahaepay_aeps.ui.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import receipt.ActionReceiptFragmentToAepsHomeFragment
import receipt.ActionReceiptFragmentToShareFragment
import receipt.ReceiptEvent
import receipt.ReceiptFragmentArgs
import filepreview.FilePreviewBaseFragment
import receipt.ReceiptScreen

@AndroidEntryPoint
class ReceiptFragment : FilePreviewBaseFragment() {

    private val viewModel: ReceiptViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a local so the event handlers can look up the nav controller from this view.
        val composeView = ComposeView(requireContext())

        // The arguments are read again on every onCreateView and init runs each time, so each
        // recreated view fetches the receipt again.
        val args = ReceiptFragmentArgs.fromBundle(requireArguments())
        viewModel.init(
            referenceNumber = args.orderId,
            // A masterId of 0 means no reference code was passed
            referenceCode = if (args.masterId != 0) args.masterId else null,
            module = args.type,
            action = args.action
        )

        composeView.setContent {
            AppTheme {
                ReceiptScreen(
                    viewModel = viewModel,
                    onEvent = { event ->
                        when (event) {
                            is ReceiptEvent.CloseEvent -> composeView.findNavController().navigateUp()
                            is ReceiptEvent.ShareEvent -> {
                                // A null masterId is sent as 0, which init above turns back into
                                // null, so a missing reference code survives the trip through the
                                // arguments.
                                composeView.findNavController().navigate(
                                    ActionReceiptFragmentToShareFragment(
                                        orderId = event.orderId,
                                        masterId = event.masterId ?: 0,
                                        type = event.module
                                    )
                                )
                            }

                            is ReceiptEvent.ActionEvent -> {
                                composeView.findNavController().navigate(
                                    ActionReceiptFragmentToAepsHomeFragment(event.action)
                                )
                            }
                        }
                    }
                )
            }
        }

        return composeView
    }
}
