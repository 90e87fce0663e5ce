/*
 * Returns a lazy-list item lambda that centers a caption and the QR bitmap in a column. Because it
 * reads qrBitmap.value during composition, setting a new bitmap recomposes the item.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.ui.Spacer

/**
 * QR code content
 */
internal fun QrCodeItem(
    qrBitmap: MutableState<Bitmap?>
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer()
        Text(text = "Scan here to Pay", style = MaterialTheme.typography.subtitle2)
        Spacer()
        // While the bitmap is null, only the caption and spacers are drawn. Otherwise the bitmap
        // is shown in a 240 dp square.
        qrBitmap.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(240.dp)
            )
        }
        // This trailing spacer separates the QR code from the footer item that the builder adds
        // next.
        Spacer()
    }
}
