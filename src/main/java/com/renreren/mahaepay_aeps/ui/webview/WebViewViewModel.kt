/*
 * Exposes every FileDownloadDelegate member through class delegation to the injected delegate.
 */
package com.renreren.mahaepay_aeps.ui.webview

import androidx.lifecycle.ViewModel
import filepreview.FileDownloadDelegate

class WebViewViewModel(
    private val fileDownloadDelegate: FileDownloadDelegate
) : ViewModel(), FileDownloadDelegate by fileDownloadDelegate
