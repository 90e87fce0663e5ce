/*
 * Click handler that opens the app's calendar picker with a localized select-date title. It passes
 * a DateSelectedLambda built around the date form field as the selection callback.
 */
package app.gold.register2

import app.ui.AppUiUtils
import app.ui.FormField
import com.renreren.mahaepay_aeps.R
import androidx.appcompat.app.AppCompatActivity as h_2

internal class DatePickerLambda(
    private val fragment: h_2,
    private val dateState: FormField
) :
    () -> Unit {
    override fun invoke() {
        AppUiUtils.showCalendarPickerDefaults(
            fragment,
            fragment.getString(R.string.text_select_date),
            null,
            0,
            DateSelectedLambda(dateState),
            18
        )
    }
}
