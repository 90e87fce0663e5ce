/*
 * Handles an activity result. Only RESULT_OK with a non-null string extra under EXTRA_DATA
 * produces a receipt navigation carrying that string, and every other result is ignored.
 */
package app.insurance.recharge

import android.app.Activity
import androidx.activity.result.ActivityResult

class SelectResultHandler(private val callback: (InsuranceNavigationEvent.ReceiptNavigation) -> Unit) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EXTRA_DATA")?.let { actionId ->
                callback(InsuranceNavigationEvent.ReceiptNavigation(actionId))
            }
        }
    }
}
