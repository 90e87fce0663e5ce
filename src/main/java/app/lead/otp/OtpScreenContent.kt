/*
 * Wraps LeadOtpContent as a (Composer, Int) lambda that replays the captured state and view model,
 * with the lowest bit of the captured changed flags set.
 */
package app.lead.otp

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import androidx.compose.runtime.MutableState as u0_2

internal class OtpScreenContent(
    private val booleanState: u0_2<Boolean>,
    private val viewModel: LeadOtpViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        LeadOtpContent(booleanState, viewModel, p1, changed or 1)
    }
}
