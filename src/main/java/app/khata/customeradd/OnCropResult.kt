/*
 * Applies a finished crop. It loads the cropped image into bitmapState, sets flagState to false,
 * and records the output file's path.
 */
package app.khata.customeradd

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.ui.ImageCropUtils

internal class OnCropResult(
    private val bitmapState: MutableState<Bitmap?>,
    private val flagState: MutableState<Boolean>,
    private val context: Context,
    private val pathState: MutableState<String?>
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancel, leaves all three states as they were.
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri: Uri? = result.data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
            // With no output URI the bitmap is null and still gets written, which clears any
            // earlier image.
            val bitmap = resultUri?.let { ImageCropUtils.loadBitmap(it, context) }
            bitmapState.value = bitmap
            flagState.value = false
            resultUri?.let {
                // The path is updated only when an output URI exists. Uri.path gives only the path
                // component.
                pathState.value = it.path
            }
        }
    }
}
