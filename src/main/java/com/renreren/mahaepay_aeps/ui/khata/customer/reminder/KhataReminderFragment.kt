/*
 * Hosts the khata reminder screen as Compose content and handles its two user actions. The
 * customer from the navigation arguments is placed in the view model before the UI is built. The
 * secondary action navigates to the customer profile. The primary action opens a date picker and
 * writes the picked date back to the view model as the due date.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.khata.reminder.HiltKhataReminderFragment
import app.khata.reminder.KhataReminderAction
import app.khata.reminder.KhataReminderFragmentArgs as KhataReminderArgs
import app.khata.reminder.ReminderComponents.ReminderScreen
import app.navigation.navControllerOf
import app.theme.AppTheme.ThemedContent
import app.ui.showCalendarPickerForFragment
import com.renreren.mahaepay_aeps.R
import java.text.SimpleDateFormat
import java.util.Locale

class KhataReminderFragment : HiltKhataReminderFragment() {
    private val viewModel by viewModels<KhataReminderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so a recreated view sets the same customer again from
        // the arguments. requireArguments throws if the fragment has no argument bundle.
        val merchantDetails = KhataReminderArgs.fromBundle(requireArguments())
        viewModel.customerDetails.value = merchantDetails.data

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    ReminderScreen {
                        // Inside the ComposeView apply block, plain this is the view itself. So
                        // navControllerOf receives the ComposeView, and context is the view's
                        // context.
                        when (it) {
                            is KhataReminderAction.Secondary ->
                                navControllerOf(this).navigate(R.id.action_khataReminderFragment_to_customerProfileFragment, null)

                            is KhataReminderAction.Primary -> {
                                val title = context.getString(R.string.text_select_date)
                                // The qualified receiver is needed because an unqualified this
                                // here would be the ComposeView, not the fragment.
                                this@KhataReminderFragment.showCalendarPickerForFragment(
                                    title, startOffset = 0, endOffset = 1
                                ) { date ->
                                    val result = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
                                    // The date is stored as text with a two-digit day, a two-digit
                                    // month and a four-digit year. Locale.US keeps the digits
                                    // ASCII whatever the device locale is.
                                    viewModel.dueDate.value = result
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
