/*
 * Takes a source image Uri, decodes it to a bitmap and saves that bitmap to a file. Only when a
 * path comes back does it launch the uCrop activity through the supplied result launcher. The
 * launch intent carries the saved file as input, a freshly created output Uri, compression quality
 * 40 and aspect ratio options from ImageCropUtils.
 */
package app.galravik.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import java.io.File

class ImageCropLauncher(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {

    override fun invoke(sourceUri: Uri) {
        val bitmap = ImageCropUtils.getBitmapFromUri(sourceUri, context)
        val appContext = context
        val launcher = cropLauncher
        
        // Save bitmap to file for uCrop
        val savedFilePath = ImageCropUtils.saveBitmapToFile(appContext, bitmap)
        
        // When saving returns null, nothing is launched and the launcher's result callback never
        // fires for this pick.
        if (savedFilePath != null) {
            // Create output URI for cropped image
            val outputUri = ImageCropUtils.createOutputUri(appContext)
            
            // Create uCrop intent
            val uCropIntent = Intent(appContext, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(savedFilePath)))
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra("com.yalantis.ucrop.AspectRatioOptions", ImageCropUtils.aspectRatioOptions())
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
            }
            
            launcher.launch(uCropIntent)
        }
    }
}
