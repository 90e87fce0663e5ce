/*
 * Renders the capture screen for CaptureBiometricActivity and turns its navigation events into
 * finishing the activity, returning a cash withdrawal result to the caller.
 */
package com.renreren.mahaepay_aeps.ui.aeps.biometric

import android.app.Activity
import androidx.compose.runtime.Composable
import app.aeps.biometric.CaptureScreen
import app.aeps.biometric.NavigationEvent

@Composable
internal fun CaptureScreenContent(activity: CaptureBiometricActivity) {
    CaptureScreen(activity.viewModel) { event ->
        when (event) {
            is NavigationEvent.Dismiss -> {
                activity.finish()
            }

            is NavigationEvent.CashWithdrawalResult -> {
                // The order ID and type CW travel on the activity's own intent, and setResult
                // precedes finish so the caller receives RESULT_OK.
                activity.intent.putExtra("DATA", event.orderId)
                activity.intent.putExtra("TYPE", "CW")
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }
}
