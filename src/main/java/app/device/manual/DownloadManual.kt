package app.device.manual

import android.content.Context
import app.ui.ImageCropUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.model.DeviceManualUrl

/**
 * Downloads a device's manual file as "<POS manual>.<extension>"; [onComplete] runs once the
 * download has finished.
 */
fun downloadManual(context: Context, manual: DeviceManualUrl, extension: String, onComplete: () -> Unit) =
    ImageCropUtils.downloadFile(context, context.getString(R.string.text_pos_manual), manual.filePath, extension, onComplete)
