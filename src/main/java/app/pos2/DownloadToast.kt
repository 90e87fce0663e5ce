/*
 * Wraps a short download-complete toast as a no-argument callback usable wherever a () -> Unit is
 * expected.
 */
package app.pos2

import android.content.Context
import android.widget.Toast
import com.renreren.mahaepay_aeps.R

/**
 * Shows the download complete toast message.
 */
internal class DownloadToast(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, R.string.text_download_complete, Toast.LENGTH_SHORT).show()
    }
}
