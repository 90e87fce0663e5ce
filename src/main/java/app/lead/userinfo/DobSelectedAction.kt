/*
 * Turns a picked date, given as epoch milliseconds, into day-month-year text and writes it into
 * the view model's firstNameField.
 */
package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DobSelectedAction(
       private val viewModel: UserInfoViewModel,
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        // The default time zone is used; in UTC, 0 gives 01-01-1970.
        val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date(timestamp))
        viewModel.firstNameField.setText(formattedDate)
    }
}
