/*
 * Shows the cash-in deposit form as Compose content. Before setting that content, it copies the
 * amount from the navigation arguments into the fragment-scoped view model.
 */
package com.renreren.mahaepay_aeps.ui.cashIn.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import cashin.deposit.CashInDepositFragmentArgs as CashInDepositArgs
import cashin.deposit.CashInDepositFragmentBase
import app.theme.AppTheme

class CashInDepositFragment : CashInDepositFragmentBase() {

    val viewModel : CashInDepositViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: ComposeView = ComposeView(requireContext()).apply {
            // Read the navigation arguments and pass the amount on to the view model
            val bundle = requireArguments()
            // The bundle gets the args class's loader before any value is read, so values it holds
            // are unmarshalled with that loader.
            bundle.classLoader = CashInDepositArgs::class.java.classLoader
            // A missing key gives an empty amount, which is copied into the model. A key holding
            // null gives null, which leaves the model's amount unchanged.
            val amount = if (bundle.containsKey("amount")) bundle.getString("amount") else ""
            val args = CashInDepositArgs(amount)
            if (amount != null) {
                viewModel._cashAmount.value = amount
            }
            setContent {
               AppTheme {
                   // The content object is built from the fragment, this view and the args, then
                   // invoked to emit the UI.
                   CashInDepositContent(
                       fragment = this@CashInDepositFragment,
                       composeView = this@apply,
                       state = args
                   )()
               }
            }
        }
        return view
    }
}
