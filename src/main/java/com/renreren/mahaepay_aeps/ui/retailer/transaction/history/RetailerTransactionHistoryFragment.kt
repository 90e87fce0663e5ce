/*
 * Hosts the retailer transaction history screen in a Compose view and turns its events into
 * navigation and pickers. Back navigates up. SelectDate opens a date range picker limited to the
 * last six months and writes the chosen range into the view model. SelectRetailer asks the view
 * model for the agent id and launches the retailer list activity with it. The result callback
 * registered at construction passes the picked retailer back to the view model as a filter. All
 * screen state lives in the view model, so the fragment only reads its calendars and calls its
 * update methods.
 */
package com.renreren.mahaepay_aeps.ui.retailer.transaction.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.renreren.mahaepay_aeps.R
import java.util.Calendar
import dratevan.HistoryEvent
import dratevan.RetailerTransactionHistoryFragmentBase
import dratevan.RetailerTransactionHistoryScreen
import app.viewmodel.ViewModelScopes
import app.theme.AppTheme
import app.ui.AppUiUtils
import androidx.fragment.app.createViewModelLazy

class RetailerTransactionHistoryFragment : RetailerTransactionHistoryFragmentBase()
{
    /**
     * The view model is scoped to this fragment's own ViewModelStore, so the list and filters
     * outlive configuration changes but not the fragment. The factory comes from the fragment's
     * default provider.
     */
    private val viewModel: RetailerTransactionHistoryViewModel by createViewModelLazy(RetailerTransactionHistoryViewModel::class, { (this as ViewModelStoreOwner).viewModelStore }, factoryProducer = { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })

    /** The retailer picker (DistributorListActivity) answers with the chosen retailer under "DATA". */
    private val retailerPicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result -> result.data?.getParcelableExtra<com.renreren.mahaepay_aeps.ui.model.retailer.RetailersListItem>("DATA")?.takeIf { result.resultCode == android.app.Activity.RESULT_OK }?.let { viewModel.filterRetailer(it.profileId, it.company ?: it.fullName) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside apply, this is the ComposeView, which the Back branch passes to
        // findNavController.
        return ComposeView(requireContext(), null, 0).apply {
            setContent {
                AppTheme.ThemedContent {
                    RetailerTransactionHistoryScreen(
                        retailerTransactionsHistoryViewModel = viewModel,
                        onEvent = { event ->
                            when (event) {
                                is HistoryEvent.Back -> ViewModelScopes.findNavController(this).navigateUp()
                                is HistoryEvent.SelectDate -> {

                                    // calendar.add changes this same instance, so today has to be
                                    // read before stepping back six months.
                                    val calendar = Calendar.getInstance()
                                    val today = calendar.timeInMillis

                                    calendar.add(Calendar.MONTH, -6)
                                    val sixMonthsAgo = calendar.timeInMillis

                                    val startTitle =
                                        this.context.getString(R.string.text_select_date)

                                    // The current range comes from the view model's calendars,
                                    // which updateDateRange rewrites after each pick.
                                    val start = viewModel.startDate.timeInMillis
                                    val end = viewModel.endDate.timeInMillis

                                    // The callback only rewrites the view model's range text and
                                    // calendars; the query that feeds the list changes only when
                                    // applyFilters copies those calendars into the payload.
                                    AppUiUtils.showDateRangePickerForFragment(
                                        this@RetailerTransactionHistoryFragment,
                                        startTitle,
                                        start,
                                        end,
                                        today,
                                        sixMonthsAgo
                                    ) { startMillis, endMillis ->

                                        viewModel.updateDateRange(startMillis, endMillis)
                                    }
                                }

                                is HistoryEvent.SelectRetailer -> viewModel.pickRetailer { id -> retailerPicker.launch(android.content.Intent(requireContext(), com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListActivity::class.java).putExtra("DATA", id)) }
                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }
}
