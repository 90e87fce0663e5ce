/*
 * Methods a WebView page can call from JavaScript once an instance is registered as an interface
 * object. Each annotated method runs when script invokes it by name. As shown, most methods print
 * their name to standard output, and downloadFile also prints the URL. The context argument is not
 * kept.
 */
package app.ui

import android.content.Context

class WebAppBridge(context: Context?){

    @android.webkit.JavascriptInterface
    fun downloadFile(url: String?,fileName: String?) {
        println("downloadFile")
        println(url)
    }

    @android.webkit.JavascriptInterface
    fun openPDF(paymentRequestJson: String?) {
        println("openPDF")
    }

    @android.webkit.JavascriptInterface
    fun downloadPDF(url: String?,fileName: String?) {
        println("downloadPDF")
    }

    @android.webkit.JavascriptInterface
    fun downloadPDF(url: String?,fileName: String?,nothing:String?) {
        println("downloadPDF")
    }

    @android.webkit.JavascriptInterface
    fun shareFile(url: String?) {
        println("shareFile")
    }

    @android.webkit.JavascriptInterface
    fun downloadFileDept(url: String?,fileName: String?) {
        println("downloadFileDept")
    }
    @android.webkit.JavascriptInterface
    fun downloadFilePAN(url: String?,fileName: String?) {
    }

    @android.webkit.JavascriptInterface
    fun getUserProfileEmail(): String? {
        return null
    }

}
