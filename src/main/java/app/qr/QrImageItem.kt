/*
 * Adds one centered lazy-list item: a caption from string resources in h6 style, then the QR
 * bitmap from a shared MutableState, with spacers between. Reading the state here lets Compose
 * redraw the item when a new bitmap is stored.
 */
package app.qr

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

inline fun LazyListScope.qrImageItem(bitmap: MutableState<Bitmap?>) = item {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer()
        val text = stringResource(
            id = R.string
                .text_scan_here_to_pay
        )
        Text(
            text = text,
            style = MaterialTheme.typography.h6,
        )
        Spacer()
        // While the state is null, only the caption and spacers show; a set bitmap is converted
        // with asImageBitmap and sized to a 240 dp square.
        bitmap.value?.let { bmp ->
            Image(
                bitmap = bmp.asImageBitmap(), contentDescription =
                null, modifier = Modifier
                    .size(240.dp)
            )
        }
        Spacer()
    }
}
