/*
 * Turns events from the personal information screen into navigation: Empty triggers the activity's
 * back press, OtpEvent opens the OTP screen, and every other event is ignored.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.personal

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.taltazo.ui.TaltazoEvent
import taltazo.personal.ui.ActionPersonalInformationToTaltazoOtp

/*
 * Navigates from the personal information screen according to the TaltazoEvent it reports
 */
internal class PersonalInformationStateHandler(private val fragment : PersonalInformationFragment, private val view : ComposeView ):
    (TaltazoEvent) -> Unit {
    override fun invoke(event: TaltazoEvent) {
        when (event) {
            is TaltazoEvent.Empty ->{
                //  Go Back
                fragment.activity?.onBackPressed()
            }
            is TaltazoEvent.OtpEvent ->{
                view.findNavController().navigate(
                    ActionPersonalInformationToTaltazoOtp(
                    mobile = event.data,
                    event.customerId ?: 0,
                    event.taltazoCustomerOperation
                ))
            }
            else -> {}
        }
    }
}
