package app.qr

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.ui.qr.QrViewModel
import kotlinx.coroutines.launch

/**
 * Shares the captured QR card as an image named after [title] and records the download with the
 * backend (createActionLog QRDOWNLOAD). Nothing happens while no capture exists.
 */
fun share(context: Context, data: QrViewModel, title: String, bitmap: Bitmap?) {
    if (bitmap == null) return
    AppUiUtils.saveAndShareBitmap(context, bitmap, title)
    data.viewModelScope.launch { data.qrUpdateClickJob(this) }
}
