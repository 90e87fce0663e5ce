package app.recharge

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Navigates to the receipt only on RESULT_OK with a non-null EXTRA_DATA string. Everything else is
 * ignored.
 */
fun PinResultHandler(onEvent: (NavigationEvent) -> Unit): (ActivityResult) -> Unit = { it: ActivityResult ->
    if (it.resultCode == Activity.RESULT_OK) {
        val data = it.data
        if (data != null) {
            val string = data.getStringExtra("EXTRA_DATA")
            if (string != null) {
                onEvent(NavigationEvent.ReceiptNavigation(string))
            }
        }
    }
}
