/*
 * Hosts the transaction history screen as a Compose view and turns each HistoryEvent the screen
 * emits into navigation or a date picker. The view model comes from the activity scope, so its
 * date range and paged list outlive this fragment. Detail events open a receipt, and DMT transfers
 * get their own receipt destination. Mail events open ticket raising for the transaction, and
 * filter opens the filter fragment. Close opens a date range picker whose result is written back
 * to the view model.
 */
package com.renreren.mahaepay_aeps.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.history.ActionTransactionHistoryToReceipt
import app.history.ActionTransactionHistoryToRiseTicket
import app.history.DmtTransferToReceiptAction
import app.history.HiltTransactionHistoryFragment
import app.history.HistoryEvent
import app.history.showScreen
import app.theme.AppTheme
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.util.Calendar

class TransactionHistoryFragment : HiltTransactionHistoryFragment() {

    /**
     * Shared with any other fragment of the same activity that requests this type, so a range set
     * there is visible here too.
     */
    private val viewModel by activityViewModels<TransactionHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    showScreen(viewModel) { event ->
                        when(event){
                            is HistoryEvent.DetailEvent -> {
                                // DMT rows are keyed only by the row id and pass null as the
                                // second argument; every other module's receipt needs the
                                // transaction id, module and row id, with no extra receipt action.
                                event.data.let { data ->
                                    if(data.module == TransactionModule.DMT){
                                        findNavController().navigate(
                                            DmtTransferToReceiptAction(
                                                data.id,
                                                null
                                            )
                                        )
                                    }else{
                                        findNavController().navigate(
                                            ActionTransactionHistoryToReceipt(
                                                data.transactionId,
                                                data.module,
                                                data.id,
                                                ReceiptAction.NONE
                                            )
                                        )
                                    }
                                }
                            }
                            is HistoryEvent.MailEvent -> {
                                findNavController().navigate(
                                    ActionTransactionHistoryToRiseTicket(
                                        event.data.transactionId
                                    )
                                )
                            }
                            is HistoryEvent.RetryEvent -> {
                                // Retry leaves the screen rather than reloading the list in place.
                                findNavController().popBackStack()
                            }
                            is HistoryEvent.FilterEvent -> findNavController().navigate(
                                R.id.action_navigation_transaction_history_to_transactionFilterFragment
                            )
                            is HistoryEvent.CloseEvent -> {
                                // Selection is allowed from six months before now up to now;
                                // Calendar.add clamps the day, so from the 31st it lands on the
                                // last day of a shorter month.
                                val maxDate = Calendar.getInstance().timeInMillis
                                val minDate = Calendar.getInstance().apply {
                                    add(Calendar.MONTH,-6)
                                }.timeInMillis
                                // The picker opens on the view model's current start and end; the
                                // named endDate and startDate arguments are the allowed bounds,
                                // not the selection.
                                AppUiUtils.showDateRangePickerForFragment(
                                    this@TransactionHistoryFragment,
                                    context.getString(R.string.text_select_date),
                                    viewModel.startDate.timeInMillis,
                                    viewModel.endDate.timeInMillis,
                                    endDate = maxDate,
                                    startDate = minDate
                                ){
                                    // Only the label and the two Calendar fields change here;
                                    // filterParams is left as it is, so this callback does not
                                    // rebuild the paged list.
                                    start,end -> viewModel.updateDateRange(start,end)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
