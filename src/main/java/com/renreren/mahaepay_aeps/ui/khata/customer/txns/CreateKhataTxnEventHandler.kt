/*
 * Serves as the screen's navigation callback, mapping each navigation event to one fragment-level
 * action. One event opens a date picker limited to the past year, and the date the user confirms
 * goes to DateSelectedListener. The other events go through the navigation controller found from
 * the compose view: one opens the customer profile, one pops the back stack and one opens a PDF
 * preview for a URL. Those lookups need the compose view to sit inside a navigation host.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.txns

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import com.renreren.mahaepay_aeps.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.DateRange
import app.khata3.CreateKhataTxnNavigation
import app.khata3.CreateKhataTxnToPdfPreviewAction
import java.util.Calendar

class CreateKhataTxnEventHandler(
    private val fragment: CreateKhataTxnFragment,
    private val composeView: ComposeView
) : (CreateKhataTxnNavigation) -> Unit {
    override fun invoke(navigation: CreateKhataTxnNavigation) {
        when (navigation) {
            is CreateKhataTxnNavigation.DismissNavigation -> {
                val someText = composeView.context.getString(R.string.text_select_date)
                val dateSelectedListener = DateSelectedListener(
                    fragment
                )
                // Start and end only bound the months the picker can page through; which days can
                // be tapped is left to the validator, which gets the same two bounds.
                val constraintsBuilder = CalendarConstraints.Builder()
                val calendar = Calendar.getInstance()
                val today = calendar.timeInMillis
                // Only dates within the past year can be picked
                calendar.roll(Calendar.YEAR, -1)
                val yearAgo = calendar.timeInMillis
                constraintsBuilder.setStart(yearAgo)
                constraintsBuilder.setEnd(today)
                constraintsBuilder.setValidator(DateRange(yearAgo, today))
                // The picker preselects today as UTC midnight, which is the same form it reports
                // when the user confirms.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(someText)
                    .setCalendarConstraints(constraintsBuilder.build())
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .build()
                picker.addOnPositiveButtonClickListener { dateSelectedListener(it) }
                // Showing the dialog through the child fragment manager ties it to this fragment
                // rather than to the activity.
                picker.show(fragment.childFragmentManager, "tag")
            }

            is CreateKhataTxnNavigation.ShowSummaryNavigation -> {
                Navigation.findNavController(composeView).navigate(R.id.action_createKhataTxnFragment_to_customerProfileFragment)
            }
            is CreateKhataTxnNavigation.PickAttachmentNavigation -> {
                Navigation.findNavController(composeView).popBackStack()
            }
            is CreateKhataTxnNavigation.FilePreviewNavigation -> {
                val navController = Navigation.findNavController(composeView)
                // The preview destination receives the event's url as its argument.
                val action = CreateKhataTxnToPdfPreviewAction(navigation.url)
                navController.navigate(action)
            }
        }
    }
}
