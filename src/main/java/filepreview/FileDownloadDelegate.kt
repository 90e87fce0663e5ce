/*
 * Contract for downloading a file and exposing its stream as observable state.
 */
package filepreview

import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow
import java.io.BufferedInputStream

interface FileDownloadDelegate {
    val documentState: StateFlow<UiModel<BufferedInputStream>>
    suspend fun fileDownload(fileName: String?)
}
