package app.device.manual

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.pos.download.DownloadManualViewModel
import com.renreren.model.ActivePosListPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal suspend fun DownloadManualViewModel.getManuals() {
    downloadUiState.value = UiModel(loading = true)
    // first() reads only the current stored value and then stops collecting, so later
    // changes do not rebuild this payload.
    val mid = preferenceStorage.maUserId.first()
    val userId = preferenceStorage.userId.first()
    val activePosListPayload = ActivePosListPayload(
        mid,
        userId,
    )

    when (val data = downloadRepository(activePosListPayload)) {
        is Result.Success -> downloadUiState.value =
            UiModel<Any>(status = Status.SUCCESS, loading = false, data = data.data).apply { isSuccessEnabled = true }

        is Result.Error -> {
            // When ErrorStatusMapper.toStatus returns null, the error status falls back to Status.ERROR; the exception
            // message is shown either way.
            val status = ErrorStatusMapper.toStatus(data) ?: Status.ERROR
            downloadUiState.value = UiModel<Any>(status = status, loading = false, message = data.exception.message).apply { isErrorEnabled = true }
        }
        is Result.Loading -> Unit
    }
}
