/*
 * Opens a titled date picker on the host activity and hands the picked date to DateSelectedAction.
 */
package app.taltazo.rc

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import app.ui.showDatePicker
import androidx.appcompat.app.AppCompatActivity

internal class SelectDateAction(
    private val host: AppCompatActivity,
    private val viewModel: RCInfoViewModel
) : Function0<Unit> {

    override fun invoke() {
        // run makes the activity the receiver, so getString and this refer to it.
        host.run {
            val title = getString(R.string.text_select_date)
            showDatePicker(
                this,
                title,
                listener = DateSelectedAction(
                    viewModel = viewModel
                )
            )
        }
    }
}
