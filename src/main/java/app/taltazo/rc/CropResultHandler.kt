/*
 * Handles a crop result the same way as CropResultCallback. On RESULT_OK (-1) the uCrop output URI
 * is decoded into bitmapState through ImageCropUtils, and then loadingState is set to false.
 */
package app.taltazo.rc

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import androidx.compose.runtime.MutableState

class CropResultHandler(
    val bitmapState: MutableState<Bitmap?>,
    val loadingState: MutableState<Boolean>,
    val context: Context
) : Function1<ActivityResult, Unit> {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == -1) {
            val intent = activityResult.data
            val uri = intent?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            // A missing data intent or a missing URI sets bitmapState to null rather than keeping
            // the old bitmap.
            bitmapState.value = if (uri != null) ImageCropUtils.getBitmapFromUri(uri, context) else null
            loadingState.value = false
        }
    }

}
