/*
 * Turns a picked image Uri into a uCrop request. It loads the image as a bitmap, saves a local
 * copy, creates a fresh output Uri and launches the crop activity through cropLauncher. The
 * request sets compression quality 40 and the aspect ratio choices from ImageCropUtils. The
 * cropped file comes back through the launcher's result callback.
 */
package app.passport

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

internal class LaunchCropAction(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.loadBitmap(uri, context)
        // If saving returns null, nothing is launched and the pick is silently dropped.
        val savedPath = ImageCropUtils.saveBitmap(context, bitmap) ?: return
        val outputUri = ImageCropUtils.createOutputUri(context)
        val intent = Intent(context, UCropActivity::class.java).apply {
            // The crop reads the saved file copy, not the Uri that was picked.
            putExtra(UCrop.EXTRA_INPUT_URI, Uri.fromFile(File(savedPath)))
            putExtra(
                UCrop.Options.EXTRA_COMPRESSION_QUALITY,
                40
            )
            putExtra(
                UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS,
                ImageCropUtils.aspectRatioOptions()
            )
            // The crop activity writes to this output Uri, and the result handler later reads it
            // back from the returned intent.
            putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
        }
        cropLauncher.launch(intent)
    }
}
