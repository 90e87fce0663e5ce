/*
 * Hosts the khata customer profile as a Compose screen inside a fragment and turns each navigation
 * event from the screen into a navigation action or a dialog. Add, edit, reminder and
 * customer-edit events navigate with their generated actions, and a clear event pops the back
 * stack. A dismiss event opens a date range picker. The picked range goes back into the view model
 * twice: as display strings in dateRangeLiveData and as the startDate and endDate calendars, which
 * the picker reopens with the next time.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.KhataCreditType
import app.khata.ui.CustomerProfileEvent
import app.khata.ui.CustomerProfileFragmentBase
import app.khata.ui.CustomerProfileScreen
import app.khata.ui.CustomerProfileToAddKhataCustomerAction
import app.khata.ui.CustomerProfileToCreateKhataTxnAction
import app.khata.ui.CustomerProfileToKhataReminderAction
import app.theme.AppTheme
import app.ui.AppUiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CustomerProfileFragment : CustomerProfileFragmentBase() {

    /**
     * Tied to this fragment's ViewModelStore, so the picked dates outlast a configuration change.
     */
    private val viewModel: CustomerProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned in place of an inflated layout, so CustomerProfileScreen under
        // AppTheme draws the whole UI.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {

                    CustomerProfileScreen(onNavigationEvent = {

                        when (it) {
                            is CustomerProfileEvent.ClearEvent -> findNavController().popBackStack()
                            is CustomerProfileEvent.AddTxnEvent -> {
                                // A new transaction starts with a null item and takes its credit
                                // type from the event.
                                findNavController().navigate(
                                    CustomerProfileToCreateKhataTxnAction(null, it.creditType)
                                )
                            }
                            is CustomerProfileEvent.EditTxnEvent -> {
                                // Editing uses the same destination with the existing item, and
                                // the credit type passed here is always CREDIT_GIVEN, whatever the
                                // item holds.
                                findNavController().navigate(
                                    CustomerProfileToCreateKhataTxnAction(it.item, KhataCreditType.CREDIT_GIVEN)
                                )
                            }
                            is CustomerProfileEvent.SetReminderEvent -> {
                                findNavController().navigate(
                                    CustomerProfileToKhataReminderAction(it.cusData)
                                )
                            }
                            is CustomerProfileEvent.EditCustomerEvent -> {
                                findNavController().navigate(
                                    CustomerProfileToAddKhataCustomerAction(it.cusData)
                                )
                            }
                            is CustomerProfileEvent.DismissEvent -> {
                                // Sets up a six-month window: endDate is now and startDate is that
                                // instant moved back six calendar months. Both go to the picker
                                // after the view model's current selection.
                                val cal: Calendar = Calendar.getInstance()
                                val endDate = cal.timeInMillis;
                                cal.add(Calendar.MONTH, -6);
                                val startDate = cal.timeInMillis;

                                val title: String = context.getString(R.string.text_select_date)
                                AppUiUtils.showDateRangePickerForFragment(
                                    this@CustomerProfileFragment,
                                    title,
                                    viewModel.startDate.timeInMillis,
                                    viewModel.endDate.timeInMillis,
                                    endDate, startDate
                                ) { startDateMillis, endDateMillis ->
                                    val format = SimpleDateFormat("dd MMM, yyyy", Locale.US)
                                    // Display strings use dd MMM, yyyy in Locale.US, so month
                                    // names stay in English whatever the device language.
                                    viewModel.dateRangeLiveData.value = Pair(
                                        format.format(Date(startDateMillis)),
                                        format.format(Date(endDateMillis))
                                    )
                                    // Only the calendars change in place here. The transaction
                                    // list keeps its old payload until the view model's
                                    // filterTransactions is called.
                                    viewModel.startDate.time = Date(startDateMillis)
                                    viewModel.endDate.time = Date(endDateMillis)
                                }
                            }
                        }
                    })

                }
            }
        }
    }


}
