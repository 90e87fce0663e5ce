/*
 * Draws OtpScreen, wiring the activity's view model to an OtpEventHandler for that activity.
 */
package com.renreren.mahaepay_aeps.ui.otp

import androidx.compose.runtime.Composable
import app.otp.coroutine.OtpScreen

class OtpScreenContent(val activity: OtpActivity) {
    @Composable
    operator fun invoke() {
        OtpScreen(activity.viewModel, OtpEventHandler(activity))
    }
}
