/*
 * Holds preview state for the PDF screen and passes every FileDownloadDelegate member through to
 * the injected delegate. The document type is set to PDF at construction.
 */
package com.renreren.mahaepay_aeps.ui.file.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renreren.shared.result.UiModel
import filepreview.FileDownloadDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.BufferedInputStream

class PdfPreviewViewModel(
    private val fileDownloadDelegate: FileDownloadDelegate
) : ViewModel(), FileDownloadDelegate by fileDownloadDelegate {

    var previewDocType = MutableLiveData<PreviewDocType>()

    /**
     * Holds a buffered input stream and starts with no load in progress.
     */
    val fileState = MutableStateFlow(UiModel<BufferedInputStream>(loading = false))

    /** An image document: its URL, shown as is. */
    val uiState = MutableStateFlow(UiModel<String>(loading = false))

    init {
        previewDocType.value = PreviewDocType.PDF
    }

}
