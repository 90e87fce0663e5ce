/*
 * Holds the preview URL read from the "url" bundle key, or empty when that key is missing.
 */
package filepreview

import android.os.Bundle

data class PdfPreviewFragmentArgs(val url: String = "") {
    companion object {
        fun fromBundle(bundle: Bundle): PdfPreviewFragmentArgs =
            PdfPreviewFragmentArgs(bundle.getString("url") ?: "")
    }
}
