/*
 * Handles the crop activity's result. On RESULT_OK (-1) it reads the cropped image URI from the
 * uCrop output extra, decodes it into bitmapState through ImageCropUtils and sets loadingState to
 * false.
 */
package app.taltazo.rc

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import androidx.compose.runtime.MutableState

class CropResultCallback(
    val bitmapState: MutableState<Bitmap?>,
    val loadingState: MutableState<Boolean>,
    val context: Context
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult): Unit {
        // Any other result code leaves both states untouched, so loadingState keeps its current
        // value.
        if (result.resultCode == -1) {
            val data: Intent? = result.data
            val croppedUri: Uri? = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            bitmapState.value = if (croppedUri != null) ImageCropUtils.getBitmapFromUri(croppedUri, context) else null
            loadingState.value = false
        }
    }
}
