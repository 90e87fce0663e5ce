/*
 * Acts as a LazyListScope content lambda through delegation and adds three items in order: the
 * title, the QR code from qrBitmapState, then the shared footer.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class BtQrContentBuilder(
    private val title: State<String>,
    private val qrBitmapState: MutableState<Bitmap?>
) : Function1<LazyListScope, Unit> by { scope ->
    scope.item { with(TitleItemContent(title)) { invoke() } }
    scope.item(content = QrCodeItem(qrBitmapState))
    scope.item(content = BtQrComposables.footerSlot)
}
