/*
 * Takes a picked image URI, copies it through a Bitmap into a cache file, and starts uCrop's crop
 * screen through the supplied launcher. ImageCropUtils does the decoding, the file writing and the
 * output URI creation. The crop result returns to the launcher's own result handler, not to this
 * class.
 */
package app.kyc.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class LaunchCropCallback(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {
    override fun invoke(pickedUri: Uri) {
        // Convert the URI to a Bitmap
        val bitmap = ImageCropUtils.getBitmapFromUri(pickedUri, context)

        // Convert the Bitmap to a temporary file
        val cacheFile = ImageCropUtils.saveBitmapToFile(context, bitmap)

        // Prepare the output file for the cropped image
        cacheFile?.let { file ->
            val outputUri = ImageCropUtils.createOutputUri(context)
            // Runs only when saveBitmapToFile returned a path; if it returned null, no crop screen
            // is opened.
            val uCropIntent = Intent(context, UCropActivity::class.java).apply {
                // The input and output keys are uCrop's extras; the result handler reads the
                // cropped file back through the same OutputUri key.
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(file)))
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra("com.yalantis.ucrop.AspectRatioOptions", ImageCropUtils.aspectRatioOptions()) // Aspect ratios
            }
            cropLauncher.launch(uCropIntent)
        }
    }
}
