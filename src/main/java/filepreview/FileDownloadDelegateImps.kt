/*
 * Implements the download contract by opening a stream through the injected use case and storing
 * the outcome in one private state flow. documentState returns that same flow as read-only, and
 * each fileDownload call replaces its value.
 */
package filepreview

import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.errorStatusOf as errorStatusMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.net.stream.OpenUrlStreamUseCase
import java.io.BufferedInputStream

class FileDownloadDelegateImps(private val downloadApi: OpenUrlStreamUseCase) :
    FileDownloadDelegate {
    /**
     * The state starts idle, with loading false and no data, so collectors see no content until a
     * download returns.
     */
    private val state = MutableStateFlow(UiModel<BufferedInputStream>(loading = false))
    override val documentState: StateFlow<UiModel<BufferedInputStream>>
        get() = state

    override suspend fun fileDownload(url: String?) {
        // A null URL is passed to the use case as an empty string. A Loading result falls through
        // and leaves the state unchanged.
        when (val downloadResult = downloadApi(url.orEmpty())) {
            is Result.Success -> {
                state.value = UiModel<BufferedInputStream>(
                    loading = false,
                    data = downloadResult.data
                ).apply { isSuccessEnabled = true }

            }

            is Result.Error -> {
                // The mapped status and the exception message are kept for the error view.
                state.value = UiModel<BufferedInputStream>(
                    status = errorStatusMapper(downloadResult),
                    loading = false,
                    error = downloadResult.exception.message
                ).apply { isErrorEnabled = true }
            }
            else -> Unit
        }
    }


}
