/*
 * Records a picked file path. The receipt icon switches to the PDF drawable, any preview bitmap is
 * cleared, the path is stored and the picker sheet is hidden.
 */
package app.khata3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R

class FilePickedHandler(
    private val iconState: MutableState<Int>,
    private val bitmapState: MutableState<Bitmap?>,
    private val pathState: MutableState<String>,
    private val visible: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(path: String) {
        iconState.value = R.drawable.ic_pdf
        bitmapState.value = null
        pathState.value = path
        visible.value = false
    }
}
