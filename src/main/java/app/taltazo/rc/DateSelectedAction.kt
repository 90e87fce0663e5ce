/*
 * Turns a picked date in epoch milliseconds into day-month-year text and stores it in the view
 * model's securityFieldState.
 */
package app.taltazo.rc

import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import java.text.SimpleDateFormat
import java.util.Locale

internal class DateSelectedAction(
    private val viewModel: RCInfoViewModel
) : Function1<Long, Unit> {

    override fun invoke(selectedMillis: Long) {
        // Locale.US keeps ASCII digits on any device locale.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val date = dateFormat.format(selectedMillis)
        viewModel.securityFieldState.text = date
    }
}
