/*
 * Turns an activity result into navigation: only an OK result with a TYPE extra of CW reaches
 * onResult, as an order-detail destination.
 */
package app.aeps.home

import android.app.Activity
import androidx.activity.result.ActivityResult

internal fun ActivityResultHandler(
    onResult: (NavOrderDestination) -> Unit
): (ActivityResult) -> Unit {
    return {
        if (it.resultCode == Activity.RESULT_OK &&
            it.data?.hasExtra("TYPE") == true
        ) {
            if (it.data?.getStringExtra("TYPE") == "CW") {
                // A missing DATA extra becomes an empty string.
                val data = it.data?.getStringExtra("DATA").orEmpty()
                onResult(NavOrderDestination.NavOrderDetail(data))
            }
        }
    }
}
