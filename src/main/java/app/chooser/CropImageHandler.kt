/*
 * Takes a picked image Uri, copies it into a local file and starts the uCrop activity on that copy
 * through the supplied result launcher. The cropped image is written to a fresh output Uri and
 * returned to wherever the launcher was registered.
 */
package app.chooser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropImageHandler(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.loadBitmap(uri, context)
        // saveBitmapToFile may return null; then no crop screen opens and the pick is dropped
        // without any feedback.
        val filePath = ImageCropUtils.saveBitmapToFile(context, bitmap)
        // Open the picked image in uCrop when it could be stored locally
        if (filePath != null) {
            val destinationUri = ImageCropUtils.createOutputUri(context)
            val intent = Intent(context, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(filePath)))
                // Crop output is compressed at quality 40 on uCrop's 0 to 100 scale.
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra("com.yalantis.ucrop.AspectRatioOptions", ImageCropUtils.aspectRatioOptions())
                putExtra("com.yalantis.ucrop.OutputUri", destinationUri)
            }
            launcher.launch(intent)
        }
    }
}
