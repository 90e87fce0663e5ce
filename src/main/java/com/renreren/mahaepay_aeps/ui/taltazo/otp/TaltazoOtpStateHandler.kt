/*
 * Maps each TaltazoEvent from the OTP screen to a step on the NavController found from the
 * ComposeView, so the view must sit inside a navigation host when an event arrives. Empty and
 * every unlisted event pop the back stack, while a PersonalInformationEvent moves forward carrying
 * its data.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.otp

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import app.taltazo.ui.TaltazoEvent
import app.taltazo.otp.ActionTaltazoOtpFragmentToCheckTaltazoFragment
import app.taltazo.otp.ActionTaltazoOtpFragmentToPersonalInformationFragment

/*
 * Navigates from the OTP screen according to the TaltazoEvent it reports
 */
internal class TaltazoOtpStateHandler(private val view: ComposeView) : (TaltazoEvent) -> Unit{
    override fun invoke(event: TaltazoEvent) {
        when (event) {
         is TaltazoEvent.Empty ->{
             //  Go Back
                view.findNavController().popBackStack()
         }
            is TaltazoEvent.PersonalInformationEvent -> {
                // UPDATE and CREATE both open the personal information form with the same action;
                // every other operation value goes to the check screen instead.
                when {
                    event.data.userOperation == TaltazoCustomerOperation.UPDATE -> {
                        view.findNavController()
                            .navigate(ActionTaltazoOtpFragmentToPersonalInformationFragment(event.data))
                    }
                    event.data.userOperation == TaltazoCustomerOperation.CREATE -> {
                        view.findNavController()
                            .navigate(ActionTaltazoOtpFragmentToPersonalInformationFragment(event.data))
                    }
                    else -> {
                        view.findNavController()
                            .navigate(ActionTaltazoOtpFragmentToCheckTaltazoFragment(event.data))
                    }
                }
            }

            else -> {
                //  Go Back
                view.findNavController().popBackStack()
            }
        }
    }
}
