/*
 * Invoked with a file extension, passes the manual's filePath, the text_pos_manual string and that
 * extension to ImageCropUtils.downloadFile, along with a DownloadCompleteToast built from the same
 * context.
 */
package app.device.manual

import android.content.Context
import app.ui.ImageCropUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.model.DeviceManualUrl
import app.gold.passbook2.DownloadCompleteToast

class ManualOpenAction(
    private val context: Context,
    private val manualUrl: DeviceManualUrl
) : (String) -> Unit {

    override fun invoke(extension: String) {
        ImageCropUtils.downloadFile(
            context,
            context.getString(R.string.text_pos_manual),
            manualUrl.filePath,
            extension,
            DownloadCompleteToast(context)
        )
    }
}
