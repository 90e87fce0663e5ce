/*
 * Turns an activity result into a string callback: only a RESULT_OK result whose intent carries an
 * EXTRA_DATA string reaches onResult, and cancelled results, missing intents or missing extras are
 * dropped without any call.
 */
package app.gold.compose

import android.app.Activity
import androidx.activity.result.ActivityResult

class ActivityResultHandler (
    private val onResult: Function1<String, Unit>
):  Function1<ActivityResult, Unit> {
    override fun invoke( result: ActivityResult) {


        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                data.getStringExtra("EXTRA_DATA")?.let { responseJson ->

                    onResult.invoke(responseJson)
                }
            }
        }
    }
}
