package filepreview

/**
 * An empty url does not end in .pdf, so initApiCoroutine treats it as an image.
 */
data class PdfPreviewFragmentArgs(val url: String = "") {
    companion object
}
