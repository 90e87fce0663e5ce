/*
 * Shows a PDF read from an input stream in a PDFView embedded through AndroidView, filling the
 * space inside the given padding. Pages are swiped horizontally.
 */
package app.widget

import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.renreren.mahaepay_aeps.R
import com.github.barteksc.pdfviewer.PDFView
import java.io.InputStream

@Composable
fun PdfViewer(
    stream: InputStream,
    padding: PaddingValues = PaddingValues(all = dimensionResource(R.dimen.margin_regular)),
) {
    val mod = Modifier.padding(padding).fillMaxSize()
    // The stream is read only in the factory, and there is no update block. So a different stream
    // passed on a later recomposition does not reload the document.
    AndroidView(factory = { context ->
        PDFView(context, null).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // The builder chain is configured first, and load() then starts reading the stream.
            fromStream(stream)
                .swipeHorizontal(true)
                .load()
        }
    }, modifier = mod)
}
