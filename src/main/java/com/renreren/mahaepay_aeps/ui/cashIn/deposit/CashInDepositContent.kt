/*
 * Turns the deposit screen's events into fragment actions. The Screen composable reports a state,
 * and this class answers it with a back press, a month calendar picker whose picked date goes to a
 * DatePickedCallback on the fragment, or navigation back home. Which home route is taken depends
 * on whether the navigation arguments carry an amount.
 */
package com.renreren.mahaepay_aeps.ui.cashIn.deposit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.ui.AppUiUtils
import cashin.deposit.CashInDepositFragmentArgs as CashInDepositArgs
import cashin.deposit.CashInScreenState
import cashin.deposit.Screen
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.CalendarType

class CashInDepositContent(
    private val fragment: CashInDepositFragment,
    private val composeView: ComposeView,
    private val state: CashInDepositArgs
) {

    @Composable
    operator fun invoke() {
        // If the fragment has no activity, the Idle case does nothing.
        Screen { event ->
            when (event) {
                is CashInScreenState.Idle -> fragment.activity?.onBackPressed()
                is CashInScreenState.Loaded -> {
                    val title = composeView.context.getString(R.string.text_select_date)
                    AppUiUtils.showCalendarPickerForFragment(fragment, title, CalendarType.MONTH, 3, listener = DatePickedCallback(fragment))
                }
                is CashInScreenState.Failed -> {
                    // A null amount and an empty amount both take the first route; any other
                    // amount takes the second.
                    if(state.amount.isNullOrEmpty())
                        composeView.findNavController().navigate(R.id.action_cashInDepositFragment_to_cashInHomeFragment, null)
                    else
                        composeView.findNavController().navigate(R.id.action_cashInDepositFragment_to_cashInHomeFragment5, null)
                }
            }
        }
    }

}
