/*
 * Shows a short toast saying the download is complete whenever it is invoked.
 */
package app.gold.passbook2

import android.content.Context
import android.widget.Toast
import com.renreren.mahaepay_aeps.R

class DownloadCompleteToast(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(context, R.string.text_download_complete, Toast.LENGTH_SHORT).show()
    }
}
