package common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** The picked document's image (else [placeholder]); a click picks one, "Remove" drops it. */
@Composable
fun DocumentImagePreview(
    bitmap: Bitmap?,
    placeholder: Painter,
    hasDocument: Boolean,
    cornerRadius: Dp,
    size: Dp,
    onRemove: () -> Unit,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.TopEnd) {
        val modifier = Modifier.size(size).clip(RoundedCornerShape(cornerRadius)).clickable(onClick = onClick)
        if (bitmap != null) Image(bitmap.asImageBitmap(), null, modifier) else Image(placeholder, null, modifier)
        if (hasDocument) TextButton(onClick = onRemove) { Text("Remove") }
    }
}
