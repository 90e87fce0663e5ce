/*
 * Adapts an activity result to a no-argument callback. On RESULT_OK, it runs once for a non-null
 * DATA extra and once more for EXTRA_DATA, so twice if both exist.
 */
package app.beneficiary

import androidx.activity.result.ActivityResult

class ActivityResultLambda(
    private val callback: () -> Unit,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK &&
            result.data?.extras?.getString("DATA") != null) {
            callback()
        }
        if (result.resultCode == android.app.Activity.RESULT_OK &&
            result.data?.extras?.getString("EXTRA_DATA") != null) {
            callback()
        }
    }
}
