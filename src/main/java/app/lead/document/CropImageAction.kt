/*
 * Turns a picked image into a crop request. It loads the image at the given URI as a bitmap,
 * writes it to a local file, and prepares an output URI. It then opens the uCrop screen for that
 * file through the supplied result launcher, so the cropped result comes back to whoever
 * registered the launcher.
 */
package app.lead.document

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils.aspectRatioOptions
import app.ui.ImageCropUtils.createOutputUri
import app.ui.ImageCropUtils.loadBitmap
import app.ui.ImageCropUtils.saveBitmapToFile
import androidx.activity.compose.ManagedActivityResultLauncher
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropImageAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val bitmap = loadBitmap(uri, context)
        val filePath = bitmap.let { bmp -> saveBitmapToFile(context, bmp) }
        // When saving yields a null path, no crop screen is launched and the pick is dropped.
        filePath?.let { path ->
            val outputUri = createOutputUri(context)
            val cropIntent = Intent(context, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(path)))
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra("com.yalantis.ucrop.AspectRatioOptions", aspectRatioOptions())
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
            }
            launcher.launch(cropIntent)
        }
    }
}
