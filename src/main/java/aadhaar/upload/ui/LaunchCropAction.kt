package aadhaar.upload.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.yalantis.ucrop.UCropActivity
import java.io.File
import app.ui.ImageCropUtils

/**
 * A callable action that launches the UCrop UI with a preprocessed image URI.
 */
internal class LaunchCropAction(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Uri) -> Unit {
    /**
     *
     * @param sourceUri Original image URI.
     */
    override fun invoke(sourceUri: Uri) {
        // Step 1: Convert image URI to Bitmap (handling decoding)
        val processedBitmap = ImageCropUtils.loadBitmap(sourceUri, context)

        // Step 2: Save to a temporary file
        val tempFilePath = ImageCropUtils.saveBitmap(context, processedBitmap)

        // If saving the bitmap returns null, no crop screen opens and the picked image is dropped
        // without notice.
        if (tempFilePath != null) {
            val tempUri = ImageCropUtils.createOutputUri(context)

            // Step 3: Launch UCrop intent
            val intent = Intent(context, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(File(tempFilePath)))
                // On UCrop's 0–100 quality scale, 40 keeps the cropped file small at some loss of
                // detail.
                putExtra("com.yalantis.ucrop.CompressionQuality", 40)
                putExtra(
                    "com.yalantis.ucrop.AspectRatioOptions",
                    ImageCropUtils.aspectRatioOptions()
                )
                // The crop is written here. CropResultHandler reads this same extra key back from
                // the result.
                putExtra("com.yalantis.ucrop.OutputUri", tempUri)
            }

            cropLauncher.launch(intent)
        }
    }
}
