/*
 * Turns a picked image URI into a crop request. It decodes the image, saves a local copy, and
 * launches uCrop with that copy as input and a newly created output URI.
 */
package app.khata.customeradd

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

internal class OnImagePicked(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        val bitmap = ImageCropUtils.loadBitmap(uri, context)
        // If the copy cannot be saved and the path is null, no crop is launched and the pick is
        // dropped silently.
        val path = ImageCropUtils.saveBitmap(context, bitmap)
        if (path != null) {
            val outputUri = ImageCropUtils.createOutputUri(context)
            // Hand the saved copy of the picked image to uCrop for cropping
            val intent = Intent(context, UCropActivity::class.java)
            intent.putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(path)))
            intent.putExtra("com.yalantis.ucrop.OutputUri", outputUri)
            // The crop outcome is delivered to whatever result callback cropLauncher was
            // registered with.
            cropLauncher.launch(intent)
        }
    }
}
