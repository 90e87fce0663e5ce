package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import com.yalantis.ucrop.model.AspectRatio
import java.io.File
import java.io.FileOutputStream

/**
 * Helpers around picking and cropping images with uCrop: where the crop goes, the aspect ratios
 * offered, and loading and saving the bitmaps on the way.
 */
object ImageCropUtils {
    /** The QR code of [text] (see app.qr.QrCodes). */ fun createQrBitmap(context: Context, text: String?): Bitmap? = app.qr.QrCodes.bitmap(text)
    /** [view] drawn into a bitmap, cut to [rect] (see app.qr.QrCodes). */ fun crop(view: android.view.View, rect: androidx.compose.ui.geometry.Rect?): Bitmap = app.qr.QrCodes.capture(view, rect)
    /** Downloads [url] into Downloads as "<title>.<extension>" (see shareFile); [onComplete] runs when done. */ fun downloadFile(context: Context, title: String, url: String, extension: String, onComplete: () -> Unit) = context.shareFile(title, url, extension, onComplete)

    /** A new file in the app's cache for uCrop to write the cropped image to. */
    fun createOutputUri(context: Context): Uri =
        Uri.fromFile(File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))

    /**
     * A new cache file shared through the app's FileProvider, for the camera to write a photo to.
     */
    fun createImageUri(context: Context): Uri = FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".provider",
        File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
    )

    /** The ratios the crop screen offers: free, square, 3:4 and 4:3. */
    fun aspectRatioOptions(): ArrayList<AspectRatio> = arrayListOf(
        AspectRatio("Free", 0f, 0f),
        AspectRatio("1:1", 1f, 1f),
        AspectRatio("3:4", 3f, 4f),
        AspectRatio("4:3", 4f, 3f),
    )

    /** The image behind [uri], or null when it cannot be read. */
    fun loadBitmap(uri: Uri?, context: Context): Bitmap? {
        if (uri == null) return null
        return runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }

    /** The image stored at [dataPath] (a file path or a content/file uri). */
    fun loadBitmap(context: Context, dataPath: String): Bitmap? =
        if (File(dataPath).exists()) BitmapFactory.decodeFile(dataPath)
        else loadBitmap(Uri.parse(dataPath), context)

    fun getBitmapFromUri(uri: Uri?, context: Context): Bitmap? = loadBitmap(uri, context)

    /** Writes [bitmap] as a JPEG into the cache and returns its path, or null when it fails. */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        return runCatching {
            val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        }.getOrNull()
    }

    fun saveBitmap(context: Context, bitmap: Bitmap?): String? = saveBitmapToFile(context, bitmap)

    /** (true, the path) for a picked image file to upload as a profile photo, else (false, the message to show). */
    fun validateNewProfilePath(path: String): Pair<Boolean, String> = File(path.removePrefix("file://")).let { if (it.isFile && it.length() > 0) true to it.absolutePath else false to "Please select a valid image" }

    /** Like [saveBitmapToFile], as a file uri. */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap?): Uri? =
        saveBitmapToFile(context, bitmap)?.let { Uri.fromFile(File(it)) }
}
