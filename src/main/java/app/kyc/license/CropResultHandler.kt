/*
 * Takes the crop screen's result and writes the cropped file path into the front or back state,
 * depending on side. It also clears that side's selected flag. The caller owns all five states and
 * must set side before the crop is launched.
 */
package app.kyc.license

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class CropResultHandler(
    private val side: MutableState<String?>,
    private val frontSelected: MutableState<Boolean>,
    private val backSelected: MutableState<Boolean>,
    private val frontPath: MutableState<String?>,
    private val backPath: MutableState<String?>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            val uri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")

            when (side.value) {
                "FRONTSIDE" -> {
                    frontSelected.value = false
                    // If the output Uri is missing, the flag is still cleared but the old path
                    // stays. A side value other than these two changes nothing.
                    uri?.let { frontPath.value = it.path }
                }
                "BACKSIDE" -> {
                    backSelected.value = false
                    uri?.let { backPath.value = it.path }
                }
            }
        }
    }
}
