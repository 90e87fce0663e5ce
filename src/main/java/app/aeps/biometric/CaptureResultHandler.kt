/*
 * Marks the shared result flag true when an activity returns RESULT_OK. Other result codes leave
 * it unchanged, so it is never reset to false.
 */
package app.aeps.biometric

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class CaptureResultHandler(
    private val result: MutableState<Boolean>
) : (ActivityResult) -> Unit {

    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            result.value = true
        }
    }
}
