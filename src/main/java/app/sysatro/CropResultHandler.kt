/*
 * Handles the result of a crop activity by turning its output image into UI state. It acts only
 * when the result code is RESULT_OK; otherwise every state is left as it was. The output URI is
 * read from the same extra key that LaunchCropAction writes.
 */
package app.sysatro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.ui.ImageCropUtils

class CropResultHandler(
    private val bitmapState: MutableState<Bitmap?>,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val pathState: MutableState<String?>,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val uri: Uri? = intent?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
            val bitmap = uri?.let { ImageCropUtils.loadBitmap(it, context) }
            bitmapState.value = bitmap
            loadingState.value = false
            // A missing URI still clears the bitmap and ends loading, but keeps the previous path.
            if (uri != null) {
                pathState.value = uri.path
            }
        }
    }
}
