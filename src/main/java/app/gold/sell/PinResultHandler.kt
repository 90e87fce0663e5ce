/*
 * Unwraps an ActivityResult and hands the returned string extra to onPinResult.
 */
package app.gold.sell

import android.app.Activity
import androidx.activity.result.ActivityResult

class PinResultHandler(
    private val onPinResult: (String) -> Unit
): (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // Cancelled results, missing data or a missing extra call nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                it.getStringExtra("EXTRA_DATA")?.let { otp ->
                    onPinResult(otp)
                }
            }
        }
    }

}
