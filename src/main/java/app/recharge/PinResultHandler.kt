/*
 * Builds the result callback for the PIN screen, which emits a receipt navigation event carrying
 * the returned order id. A non-OK result code, a null result intent or a missing EXTRA_DATA string
 * each produce no event.
 */
package app.recharge

import android.app.Activity
import androidx.activity.result.ActivityResult

fun PinResultHandler(onEvent: (NavigationEvent) -> Unit): (ActivityResult) -> Unit = { result: ActivityResult ->
    if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        if (data != null) {
            val orderId = data.getStringExtra("EXTRA_DATA")
            if (orderId != null) {
                onEvent(NavigationEvent.ReceiptNavigation(orderId))
            }
        }
    }
}
