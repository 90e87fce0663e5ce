/*
 * Shows one gold order's details in Compose. The order payload is read from the navigation
 * arguments and handed to GoldOrderDetailsViewModel to load, and the screen is drawn inside
 * AppTheme. Only the screen's Retry event is acted on, by popping this fragment off the back
 * stack; every other event is ignored.
 */
package com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.gold.orderdetails.GoldOrderDetailsFragmentArgs
import app.gold.orderdetails.GoldOrderDetailsScreen
import app.gold.orderdetails.HiltGoldOrderDetailsFragment
import app.gold.orderdetails.OrderDetailsEvent
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoldOrderDetailsFragment : HiltGoldOrderDetailsFragment() {

    private val viewModel by viewModels<GoldOrderDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val order =
            GoldOrderDetailsFragmentArgs.fromBundle(requireArguments()).orderDetails
        // This runs in onCreateView, so the load starts again each time the view is recreated, for
        // example on returning from the back stack. The work lives in the ViewModel's scope, which
        // outlives the view.
        viewModel.viewModelScope.launch { viewModel.getOrderDetails(order) }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GoldOrderDetailsScreen {
                        if (it is OrderDetailsEvent.Retry) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }
}
