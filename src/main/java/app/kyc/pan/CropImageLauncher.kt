/*
 * Starts a uCrop crop screen for a picked image. The image is decoded, written to a temporary
 * file, and that file plus a fresh output location are handed to the crop activity through the
 * supplied launcher. The launcher's result callback then reads the cropped output back.
 */
package app.kyc.pan

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropImageLauncher(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.loadBitmap(uri, context)
        // If the bitmap can't be saved, no intent is launched, so the pick does nothing.
        ImageCropUtils.saveBitmapToFile(context, bitmap)?.let { tmpPath ->
            val outputUri = ImageCropUtils.createOutputUri(context)
            val cropIntent = Intent(context, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(tmpPath)))
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra("com.yalantis.ucrop.AspectRatioOptions", ImageCropUtils.aspectRatioOptions())
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
            }
            launcher.launch(cropIntent)
        }
    }

}
