/*
 * Turns OTP screen events into an activity result. Each success variant puts its payload into the
 * activity's own intent under the "DATA" key, returns that intent with RESULT_OK and finishes the
 * activity. Idle behaves like a back press.
 */
package com.renreren.mahaepay_aeps.ui.otp

import android.app.Activity
import androidx.core.os.bundleOf
import app.otp.coroutine.OtpUiEvent

class OtpEventHandler(val activity: OtpActivity) : (OtpUiEvent) -> Unit {
    override fun invoke(event: OtpUiEvent) {
        when (event) {
            is OtpUiEvent.CommonOtpSuccess -> {
                // The launching intent is reused as the result intent, so any extras already on it
                // are sent back with the payload.
                activity.intent.putExtras(bundleOf("DATA" to event.message))
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }

            is OtpUiEvent.GoldOtpSuccess -> {
                activity.intent.putExtras(bundleOf("DATA" to event.data))
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }

            is OtpUiEvent.DmtLoginOtpSuccess -> {
                activity.intent.putExtras(bundleOf("DATA" to event.data))
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }

            is OtpUiEvent.Idle -> {
                activity.onBackPressed()
            }
        }
    }

}
