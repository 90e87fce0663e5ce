/*
 * Prepares a picked image for cropping and starts UCropActivity through the supplied launcher. The
 * image is first decoded and saved to a file so that the crop input is a file URI. A new output
 * URI is created for the crop result.
 */
package app.sysatro

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File
import androidx.activity.result.ActivityResult

class LaunchCropAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.loadBitmap(uri, context)
        val path = ImageCropUtils.saveBitmap(context, bitmap)
        // If saving fails and returns null, nothing is launched and the pick is silently dropped.
        if (path != null) {
            val outputUri = ImageCropUtils.createOutputUri(context)
            val intent = Intent(context, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(path)))
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
            }
            launcher.launch(intent)
        }
    }
}
