/*
 * Turns a picked image URI into a crop request. The image is decoded to a bitmap and written to a
 * file, and that file's URI is handed to the crop activity through the given launcher, along with
 * a fresh output URI.
 */
package app.khata3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropLauncher(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.getBitmapFromUri(uri, context)
        val path = ImageCropUtils.saveBitmapToFile(context, bitmap)
        // If no file path comes back, no crop activity is launched and the pick is dropped.
        if (path != null) {
            val destinationUri = ImageCropUtils.createOutputUri(context)
            val intent = Intent(context, UCropActivity::class.java)
            // These extra keys are what the crop activity reads, and CropResultHandler reads the
            // same output key back from the result.
            intent.putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(path)))
            intent.putExtra("com.yalantis.ucrop.OutputUri", destinationUri)
            launcher.launch(intent)
        }
    }
}
