package aadhaar.upload.ui

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/**
 * [CropResultHandler] is a result handler used with the UCrop launcher to deliver the cropped Aadhaar image.
 *
 * @param sideState State tracking which side is currently being cropped ("FRONTSIDE" or "BACKSIDE").
 * @param frontImageFlag State flag for the front image, reset once its crop result arrives.
 * @param backImageFlag State flag for the back image, reset once its crop result arrives.
 * @param frontImagePathState State holding the file path of the cropped front image.
 * @param backImagePathState State holding the file path of the cropped back image.
 */
internal class CropResultHandler(
    private val sideState: MutableState<String>,
    private val frontImageFlag: MutableState<Boolean>,
    private val backImageFlag: MutableState<Boolean>,
    private val frontImagePathState: MutableState<String?>,
    private val backImagePathState: MutableState<String?>
) : (ActivityResult) -> Unit {

    /**
     * Invoked when the UCrop activity completes and returns the result.
     *
     * @param result The result of the crop activity.
     */
    override fun invoke(result: ActivityResult) {
        // A cancelled or failed crop changes no state, so the flags stay set and any earlier paths
        // remain.
        if (result.resultCode == Activity.RESULT_OK) {
            // Get the cropped image URI from the result data
            val resultUri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")

            // Update appropriate state based on whether front or back was being cropped
            when (sideState.value) {
                "FRONTSIDE" -> {
                    // The flag is cleared even when no output URI came back. In that case the
                    // front path keeps its previous value.
                    frontImageFlag.value = false
                    resultUri?.let { uri ->
                        frontImagePathState.value = uri.path
                    }
                }
                "BACKSIDE" -> {
                    // Mirrors the front branch. Any sideState other than these two exact strings
                    // leaves every state untouched.
                    backImageFlag.value = false
                    resultUri?.let { uri ->
                        backImagePathState.value = uri.path
                    }
                }
            }
        }
    }
}
