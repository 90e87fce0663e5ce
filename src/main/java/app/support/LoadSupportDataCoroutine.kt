/*
 * Loads support details for the current user and publishes the outcome to the view model's UI
 * state. The user id and mid are read from preference storage and passed as a pair to the
 * repository call. The result then becomes a UiModel with loading switched off.
 */
package app.support

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal class LoadSupportDataCoroutine(private val viewModel: SupportDetailViewModel) {
    suspend operator fun invoke() {
        val supportSettingsFlow = viewModel.repository
        val userIdFlow = viewModel.preferenceStorage.userId
        // first() suspends until the stored value emits and takes only that one value.
        val userId = userIdFlow.first()
        val midFlow = viewModel.preferenceStorage.mid
        val mid = midFlow.first()
        val result = supportSettingsFlow.invoke(Pair(userId, mid))

        if (result is Result.Success) {
            val model = UiModel<ProfileDetails>(loading = false, data = result.data)
            model.isSuccessEnabled = true
            viewModel._uiState.value = model
        } else if (result is Result.Error) {
            val status: Status = ErrorStatusMapper.toStatus(result)
            val message = result.exception.message
            val model = UiModel<ProfileDetails>(status = status, loading = false, error = message, data = null)
            model.isErrorEnabled = true
            viewModel._uiState.value = model
        }
    }
}
