/*
 * Switches the preview to the PDF icon for a picked file. It clears any bitmap so that the icon is
 * shown, stores the path and ends loading, all on the caller's states.
 */
package app.sysatro

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R

class PdfPreviewUpdater(
    private val drawableState: MutableState<Int?>,
    private val bitmapState: MutableState<Bitmap?>,
    private val pathState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(filePath: String) {
        drawableState.value = R.drawable.ic_pdf
        bitmapState.value = null
        pathState.value = filePath
        loadingState.value = false
    }
}
