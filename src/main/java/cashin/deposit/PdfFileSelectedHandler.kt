package cashin.deposit

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R

/**
 * Shows the PDF icon for the selected file path and clears the bitmap preview.
 */
class PdfFileSelectedHandler(
    private val iconState: MutableState<Int>,
    private val bitmapState: MutableState<Bitmap?>,
    private val filePathState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(filePath: String) {
        iconState.value = R.drawable.ic_pdf
        // An earlier image preview is dropped when a PDF is chosen; loading is switched off after
        // the path is stored.
        bitmapState.value = null
        filePathState.value = filePath
        loadingState.value = false
    }
}
