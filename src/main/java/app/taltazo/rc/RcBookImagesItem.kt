/*
 * Lays out two labelled image pickers, front then back of the RC book, in one full-width column of
 * a lazy list item. Each picker shows its current bitmap state, and its capture callback sets the
 * matching captured flag. The item therefore only reads bitmaps and writes flags, and both pickers
 * share one tint state.
 */
package app.taltazo.rc

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer
import common.showImagePicker

internal class RcBookImagesItem(
    private val frontBitmap: MutableState<Bitmap?>,
    private val tint: MutableState<Int>,
    private val frontCaptured: MutableState<Boolean>,
    private val backBitmap: MutableState<Bitmap?>,
    private val backCaptured: MutableState<Boolean>
) {

    @Composable
    fun LazyItemScope.Content() {
        Column(Modifier.fillMaxWidth()) {
            Spacer(height = dimensionResource(R.dimen.margin_medium))
            Text(stringResource(R.string.text_rc_book_front))
            Spacer()
            showImagePicker(
                bitmap = frontBitmap.value,
                tintColor = painterResource(tint.value),
                height = dimensionResource(R.dimen.dp_80),
                onImageCaptured = remember(frontCaptured) { FrontCapturedAction(frontCaptured) }
            )
            Spacer(height = dimensionResource(R.dimen.margin_medium))
            Text(stringResource(R.string.text_rc_book_back))
            Spacer()
            showImagePicker(
                bitmap = backBitmap.value,
                tintColor = painterResource(tint.value),
                height = dimensionResource(R.dimen.dp_80),
                onImageCaptured = remember(backCaptured) { BackCapturedAction(backCaptured) }
            )
        }
    }
}
