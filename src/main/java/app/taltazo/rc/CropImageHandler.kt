/*
 * Builds a callback that saves a picked image to a file and launches the uCrop activity on it
 * through the given launcher. The cropped result arrives in that launcher's own callback, not
 * here.
 */
package app.taltazo.rc

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.ui.ImageCropUtils
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.model.AspectRatio
import java.io.File

fun CropImageHandler(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
): (Uri) -> Unit = { uri ->
    val bitmap = ImageCropUtils.loadBitmap(uri, context)
    val inputPath = ImageCropUtils.saveBitmapToFile(context, bitmap)
    if (inputPath != null) {
        // If the bitmap could not be saved, nothing is launched.
        val inputUri = Uri.fromFile(File(inputPath))
        val outputUri = ImageCropUtils.createOutputUri(context)

        val cropIntent = Intent(context, UCropActivity::class.java)
        // These are the uCrop extra names that the activity reads for its source and destination.
        cropIntent.putExtra("com.yalantis.ucrop.InputUri", inputUri)
        cropIntent.putExtra("com.yalantis.ucrop.OutputUri", outputUri)

        // Four ratio presets are offered: 1:1, 3:4, 3:2 and 16:9.
        val aspectRatios = arrayListOf(
            AspectRatio(null, 1f, 1f),
            AspectRatio(null, 3f, 4f),
            AspectRatio(null, 3f, 2f),
            AspectRatio(null, 16f, 9f)
        )
        cropIntent.putParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions", aspectRatios)

        launcher.launch(cropIntent)
    }
}
