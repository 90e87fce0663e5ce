/*
 * Handles the crop activity's result, acting only on RESULT_OK. It loads the cropped image into
 * the bitmap state, hides the picker sheet and stores the output file's path. Any other result
 * code leaves all three states untouched.
 */
package app.khata3

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.ui.ImageCropUtils

class CropResultHandler(
    private val bitmapState: MutableState<Bitmap?>,
    private val visible: MutableState<Boolean>,
    private val context: Context,
    private val pathState: MutableState<String>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            val bitmap = uri?.let {
                ImageCropUtils.getBitmapFromUri(it, context)
            }
            // With no output URI in the result, the bitmap is still cleared and the sheet hidden,
            // but the old path is kept.
            bitmapState.value = bitmap
            visible.value = false
            uri?.let {
                pathState.value = it.path
            }
        }
    }
}
