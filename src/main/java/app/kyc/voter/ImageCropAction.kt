/*
 * Turns a picked image Uri into a crop request. The image is loaded as a bitmap and written to a
 * file, and that file is sent to UCropActivity through the caller's launcher. The same launcher's
 * result callback later receives the crop result, and the screen reads back the cropped file from
 * the "com.yalantis.ucrop.OutputUri" extra.
 */
package app.kyc.voter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.yalantis.ucrop.UCropActivity
import app.ui.ImageCropUtils
import java.io.File

class ImageCropAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {

    override fun invoke(selectedUri: Uri) {
        val processedBitmap = ImageCropUtils.loadBitmap(
            selectedUri,
            context
        )

        // A null path means the bitmap was not written, so no crop is launched and the launcher
        // callback never runs for this pick.
        val tempPath = ImageCropUtils.saveBitmapToFile(context, processedBitmap)
        if (tempPath != null) {
            val outputUri = ImageCropUtils.createOutputUri(context)

            val cropIntent = Intent(context, UCropActivity::class.java).apply {
                putExtra(
                    "com.yalantis.ucrop.InputUri",
                    Uri.fromFile(File(tempPath))
                )
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra(
                    "com.yalantis.ucrop.AspectRatioOptions",
                    ImageCropUtils.aspectRatioOptions()
                )
                // Tells the cropper where to write its result; this is the Uri the screen's result
                // callback reads back.
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
            }

            launcher.launch(cropIntent)
        }
    }
}
