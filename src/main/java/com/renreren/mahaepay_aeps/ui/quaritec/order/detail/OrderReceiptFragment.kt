/*
 * Shows one order's receipt in Compose. Each time the view is created, it reads the order id and
 * the read-only flag from the navigation arguments, sets the view model's state to loading and
 * starts OrderDetailCoroutine in the view model's scope. The fetch therefore outlives the view but
 * is started again whenever the view is recreated. A Close event from OrderDetailScreen pops the
 * back stack.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import order.BaseFragment
import order.OrderDetailCoroutine
import order.OrderDetailEvent
import app.order.OrderDetailScreen
import order.OrderReceiptArgs
import app.theme.AppTheme.ThemedContent

@AndroidEntryPoint
class OrderReceiptFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the state and any launched fetch survive configuration changes
     * along with the view model.
     */
    private val viewModel: OrderDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // --- 1. Get Navigation Arguments ---
        val args = OrderReceiptArgs.fromBundle(requireArguments())
        // Written on every view creation, so the flag always follows the current arguments.
        viewModel.isReadOnly = args.isReadOnly
        val orderId = args.orderId

        // --- 2. Fetch Data ---
        viewModel.uiState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch {
            OrderDetailCoroutine(
                viewModel.repository,
                viewModel.preferences,
                orderId,
                viewModel.uiState
            )
        }

        // --- 3. Setup Compose View with Navigation Handling ---
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    // Here `this` is the ComposeView from apply, so findNavController finds the
                    // controller through the view hierarchy.
                    OrderDetailScreen {
                        // --- 4. Handle Events Emitted from the Composable ---
                        when (it) {
                            is OrderDetailEvent.Close -> {
                                // When Close event is received, navigate back.
                                this.findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }
}
