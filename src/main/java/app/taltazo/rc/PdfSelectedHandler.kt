package app.taltazo.rc

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R

/**
 * Handles actions when a PDF is selected.
 * Shows the PDF icon, resets image preview state and sets the flag to false.
 */
fun PdfSelectedHandler(
    iconRes: MutableState<Int?>,
    preview: MutableState<Bitmap?>,
    pdfSelected: MutableState<Boolean>
): (String) -> Unit = { filePath ->
    iconRes.value = R.drawable.ic_pdf
    preview.value = null
    pdfSelected.value = false
}
