package app.sysatro

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the picked document [uri] into the app's cache and answers the copy's path. */
fun copyToCache(context: Context, uri: Uri): String {
    val file = File(context.cacheDir, "kyc_" + System.currentTimeMillis() + ".jpg")
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.absolutePath
}
