/*
 * Copies the picked image to a local file through ImageCropUtils, then opens uCrop on that copy
 * through the given launcher. The result returns to the launcher's callback. There,
 * CropResultHandler reads the output Uri stored under the same key set here.
 */
package app.kyc.license

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import java.io.File

class LaunchCropAction(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.loadBitmap(uri, context)
        val path = ImageCropUtils.saveBitmap(context, bitmap)

        // If the save fails, there is no path, so no crop screen opens and the pick is silently
        // dropped.
        if (path != null) {
            val output = ImageCropUtils.createOutputUri(context)
            val intent = Intent(context, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(path)))
                // uCrop receives 40 as its compression quality for the cropped output.
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra("com.yalantis.ucrop.AspectRatioOptions", ImageCropUtils.aspectRatioOptions())
                putExtra("com.yalantis.ucrop.OutputUri", output)
            }
            cropLauncher.launch(intent)
        }
    }
}
