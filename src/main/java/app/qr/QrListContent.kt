/*
 * Fills a lazy list in order: the title block, then the caption and QR image, then a trailing
 * spacer.
 */
package app.qr

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.Spacer

fun LazyListScope.qrListContent(
    title: String,
    bitmap: MutableState<Bitmap?>
) {
    qrTitleItem(title)
    qrImageItem(bitmap)
    item { Spacer() }
}
