/*
 * Prepares a picked image for cropping. It loads the URI as a bitmap, saves that bitmap to a file
 * and creates an output URI. It then launches UCropActivity through the given result launcher,
 * passing both URIs.
 */
package cashin.deposit

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * Converts URI to bitmap, saves to cache, then launches UCrop activity.
 */
class ImageCropLauncher(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        val source = ImageCropUtils.loadBitmap(uri, context)
        // If saving returns null, no crop is started and the call returns without any signal.
        val path = ImageCropUtils.saveBitmapToFile(context, source) ?: return
        val dest = ImageCropUtils.createOutputUri(context)

        val intent = Intent(context, UCropActivity::class.java).apply {
            putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(path)))
            putExtra("com.yalantis.ucrop.OutputUri", dest)
        }
        launcher.launch(intent)
    }
}
