/*
 * Exposes methods to JavaScript running in a WebView; page script can call each
 * @JavascriptInterface method by name. WebView delivers these calls on a background thread rather
 * than the main thread. downloadBase64FileForPDF is the path that touches storage: it decodes a
 * base64 payload and writes it into the shared Downloads directory. It then asks the media scanner
 * to index the file and shows a toast. The Context passed in is used for the scan and the toast.
 */
package app.ui

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * The held Context serves MediaScannerConnection and AppUiUtils.showToast in
 * downloadBase64FileForPDF.
 */
class WebBridge(
    private val context: Context
) {


    @JavascriptInterface
    fun getWebKeyValue(): String? {
        return null
    }

    @JavascriptInterface
    fun saveWebKeyValue(p1: String?) {
        println("saveWebKeyValue")
    }

    @JavascriptInterface
    fun emailIntent(p1: String?) {

    }

    @JavascriptInterface
    fun getDigilockerToken(): String? {
        return null
    }

    @JavascriptInterface
    fun openDialog(p1: String?) {
        println("openDialog")
    }

    @JavascriptInterface
    fun getPassportPhoto(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun openBrowser(p1: String?) {

    }

    @JavascriptInterface
    fun startRecordVideo(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun openDatePicker(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun isNetworkConnected(): Boolean {
        // Reports true on every call; no connectivity state is read.
        return true
    }

    @JavascriptInterface
    fun downloadFileBytesForPDF(p1: String?, p2: ByteArray?) {
        println("downloadFileBytesForPDF")
    }

    @JavascriptInterface
    fun logoutDigilocker(p1: String?) {

    }

    @JavascriptInterface
    fun finishActivity() {

    }

    @JavascriptInterface
    fun checkMPIN(p1: String?) {

    }

    @JavascriptInterface
    fun checkDeviceConnected(): String? {
        return null
    }

    @JavascriptInterface
    fun getDigilockerDocument(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun openWebView(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun openChatScreen() {

    }

    @JavascriptInterface
    fun shareText(p1: String?) {
        println("shareText")
    }

    @JavascriptInterface
    fun downloadBase64File(p1: String?, p2: String?) {
        println("downloadBase64File")
    }

    @JavascriptInterface
    fun openBBPSNative(p1: String?) {

    }

    @JavascriptInterface
    fun downloadBase64FileForShare(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun forceLogoutUser() {
        println("forceLogoutUser")
    }

    @JavascriptInterface
    fun scanBarcode(p1: String?) {

    }

    @JavascriptInterface
    fun saveDigiToken(p1: String?, p2: String?) {
        println("saveDigiToken")
    }

    @JavascriptInterface
    fun selectImage(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun startRecordAudio(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun showDeviceChooserRD(p1: Boolean, p2: String?, p3: String?) {

    }

    @JavascriptInterface
    fun openPlayStoreForUpdate(p1: String?) {

    }

    @JavascriptInterface
    fun getPDFFile(p1: String?, p2: String?, p3: String?) {

    }

    @JavascriptInterface
    fun getPhotoFile(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun proofImage(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun downloadBase64FileForExcel(p1: String?, p2: String?) {
        println("downloadBase64FileForExcel")
    }

    @JavascriptInterface
    fun getSignatureFile(p1: String?, p2: String?) {

    }

    @JavascriptInterface
    fun getDocument(p1: String?, p2: String?, p3: String?, p4: String?, p5: Boolean, p6: Int, p7: Int, p8: String?) {

    }

    @JavascriptInterface
    fun printScreen() {
        println("printScreen")
    }

    @JavascriptInterface
    fun startScannerRD(p1: String?) {

    }

    @JavascriptInterface
    fun uploadDigilockerDocument(p1: String?) {

    }

    /**
     * Saves a base64 payload, optionally prefixed as a data URL, as a file in the public Downloads
     * directory. A null payload skips everything after the log line.
     */
    @JavascriptInterface
    fun downloadBase64FileForPDF(base64: String?, type: String?) {
        println("downloadBase64FileForPDF")
        base64?.let {
            val folderName = Environment.DIRECTORY_DOWNLOADS
            // The file goes into the shared Downloads directory. With type "reports/x.pdf" the
            // name becomes "x.pdf", and with a null type it becomes the current time in
            // milliseconds followed by ".pdf".
            val dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            // Only the last path segment is used so the file stays in the downloads folder
            val file = File(dir, File(type ?: "${System.currentTimeMillis()}.pdf").name)
            try {
                // Creates the directory first. If that fails, createNewFile or the stream throws
                // IOException, which is handled below.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                // Everything up to the first comma is dropped, removing a data-URL prefix such as
                // "data:application/pdf;base64,". With no comma, indexOf is -1 and the whole
                // string is kept. Flag 0 is Base64.DEFAULT. Malformed input throws
                // IllegalArgumentException, which is caught below.
                val pdfAsBytes =
                    Base64.decode(
                        base64.substring(base64.indexOf(",") + 1),
                        0
                    )
                // FileOutputStream truncates an existing file, so a second download with the same
                // name replaces the first.
                val os: OutputStream = FileOutputStream(file)
                // use closes the stream even when write throws.
                os.use { it.write(pdfAsBytes) }
                // Asks the system to index the saved file so it appears in file and media apps;
                // the null MIME type lets the scanner infer it from the extension.
                MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, MediaScanCallback.INSTANCE)
                // The toast is reached only when decoding and writing both succeeded.
                AppUiUtils.showToast(context, "File Downloaded Successfully!")
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            "$file"
        }
    }
}
