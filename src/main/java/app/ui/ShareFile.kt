package app.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat

/**
 * Downloads the file at url into the public Downloads folder as "<title>.<extension>" through the
 * system DownloadManager, and calls onComplete once that download has finished.
 */
fun Context.shareFile(title: String, url: String, extension: String, onComplete: () -> Unit) {
    val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val fileName = "$title.$extension"
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    val id = manager.enqueue(request)
    val app = applicationContext
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == id) {
                app.unregisterReceiver(this)
                onComplete()
            }
        }
    }
    ContextCompat.registerReceiver(
        app, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
    )
}
