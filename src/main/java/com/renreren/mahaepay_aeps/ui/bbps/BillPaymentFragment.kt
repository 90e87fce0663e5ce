package com.renreren.mahaepay_aeps.ui.bbps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.bbps2.ActionBillPaymentFragmentToReceiptFragment
import billing.BillPaymentEvent
import app.bbps2.BillPaymentFragmentArgs
import billing.BillPaymentScreen
import app.bbps2.HiltBillPaymentFragment
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import kotlinx.coroutines.launch
import app.theme.AppTheme

class BillPaymentFragment : HiltBillPaymentFragment() {

    private val viewModel by viewModels<BillPaymentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = BillPaymentFragmentArgs.fromBundle(requireArguments())
        // The arguments are copied into the ViewModel on every onCreateView, so a recreated view
        // applies the same values again.
        viewModel.utilityId = args.utilityId
        viewModel.utilityName = args.utilityName
        viewModel.viewModelScope.launch {
        }
        val root = ComposeView(requireContext())
        root.setContent {
            AppTheme {
                BillPaymentScreen(viewModel) { e ->
                    when (e) {
                        is BillPaymentEvent.NavigateUp -> {
                            // Back goes through the activity, not the nav controller; if the
                            // fragment is detached, activity is null and nothing happens.
                            activity?.onBackPressed()
                        }

                        is BillPaymentEvent.NavigateReceipt -> {
                            // The receipt gets the order and master IDs, is tagged as BBPS and is
                            // opened with ReceiptAction.NONE.
                            findNavController().navigate(
                                ActionBillPaymentFragmentToReceiptFragment(
                                    e.orderId,
                                    TransactionModule.BBPS,
                                    e.masterId,
                                    ReceiptAction.NONE
                                )
                            )
                        }
                    }
                }
            }
        }
        return root
    }
}
