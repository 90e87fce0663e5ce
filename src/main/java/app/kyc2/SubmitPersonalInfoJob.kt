/*
 * Sends the edited personal details to the repository and reports the outcome through the view
 * model's uiState. It follows the same loading, success and error sequence as GetPersonalInfoJob,
 * but the payload carries the update. On success the stored model holds data = true instead of the
 * response.
 */
package app.kyc2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.model.PersonalDetailsUpdate
import com.renreren.model.UpdatePersonalDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class SubmitPersonalInfoJob(
    private val screenModel: PersonalInfoViewModel,
    private val update: PersonalDetailsUpdate
) {
    suspend fun run() {
        screenModel.uiState.value = UiModel<Any>(isLoading = true)
        // The token is read once with first(); a null token becomes an empty string, and the call
        // still goes ahead.
        val apiPayload = UpdatePersonalDetailsPayload(
            mobileNumber = screenModel.preferenceStorage.authToken.first() ?: "", personalDetails = update
        )
        when (val result = screenModel.repository(apiPayload)) {
            is Result.Success -> {
                val data = result.data
                if (data != null) {
                    screenModel.preferenceStorage.run {
                        setLeadName(data.name ?: "")
                        setLeadEmail(data.email ?: "")
                        setCity(data.city ?: "")
                        // The cached first-launch flag is true only for a non-empty uid in the
                        // response.
                        setFirstLaunch(!data.uid.isNullOrEmpty())
                    }
                }
                // data = true only marks completion; the name, email and city from the response
                // are kept only in preference storage.
                screenModel.uiState.value = UiModel<Any>(
                    status = Status.SUCCESS, isLoading = false, data = true
                ).apply { isSuccessEnabled = true }
            }

            is Result.Error -> {
                // A null from ErrorStatusMapper.toStatus falls back to Status.ERROR.
                screenModel.uiState.value =
                    UiModel<Any>(
                        status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                        isLoading = false,
                        errorMessage = result.exception.message
                    ).apply { isErrorEnabled = true }
            }

            else -> Unit
        }
    }
}
