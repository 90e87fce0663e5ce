/*
 * Builds a QR bitmap from the UI model's data when that data is a String. Null or any other type
 * returns early and leaves bitmapState unchanged. For example, data "abc" stores
 * createQrBitmap(context, "abc").
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel
import app.ui.ImageCropUtils

internal class LoadBitmapCoroutine(private val bitmapState: MutableState<Bitmap?>, private val context: Context,
                                   private val dataState: State<UiModel<Any>>,) {

    operator fun invoke() {
        val path = dataState.value.data as? String ?: return
        bitmapState.value = ImageCropUtils.createQrBitmap(context, path)
    }
}
