/*
 * Turns an activity result into navigation: an OK result whose intent carries an EXTRA_DATA string
 * reaches the callback as a ReceiptNavigationOpen holding that string.
 */
package app.recharge.electricity

import android.app.Activity
import androidx.activity.result.ActivityResult

class ActivityResultHandler(private val onResult: (ReceiptNavigation) -> Unit) : (ActivityResult) -> Unit {
    override operator fun invoke(result: ActivityResult) {
        // Cancelled results or a missing EXTRA_DATA string trigger no navigation.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EXTRA_DATA")?.let {
                onResult(ReceiptNavigation.ReceiptNavigationOpen(it))
            }
        }
    }
}
