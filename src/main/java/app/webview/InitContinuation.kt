/*
 * Starts the view model's file download for the given URL, unchanged.
 */
package app.webview

import com.renreren.mahaepay_aeps.ui.webview.WebViewViewModel

internal suspend fun WebViewViewModel.runInit(url: String) {
    fileDownload(url)
}
