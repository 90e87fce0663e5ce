/*
 * A callback that shows a short toast saying the download finished, using the context captured at
 * construction.
 */
package app.tortenix.ui

import android.content.Context
import android.widget.Toast
import com.renreren.mahaepay_aeps.R

class ShowDownloadToast(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, R.string.text_download_complete, Toast.LENGTH_SHORT).show()
    }
}
