/*
 * Loads personal details and publishes the outcome on the view model's uiState, which is first set
 * to a loading UiModel. The repository is called with a payload that carries the stored auth token
 * as mobileNumber and null personalDetails. On success the name, email and city are cached in
 * preference storage, and a SUCCESS model holding the response is emitted. On error the model gets
 * the mapped status and the exception message. run suspends while reading the token flow and while
 * calling the repository, so it must be called from a coroutine.
 */
package app.kyc2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.model.UpdatePersonalDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class GetPersonalInfoJob(private val screenModel: PersonalInfoViewModel) {
   suspend fun run() {
        screenModel.uiState.value = UiModel<Any>(isLoading = true)
        val apiPayload = UpdatePersonalDetailsPayload(
            mobileNumber = screenModel.preferenceStorage.authToken.first() ?: "",
            personalDetails = null
        )
        when (val result = screenModel.repository(apiPayload)) {
            is Result.Success -> {
                val data = result.data
                if (data != null) {
                    screenModel.preferenceStorage.run {
                        setLeadName(data.name ?: "")
                        setLeadEmail(data.email ?: "")
                        setCity(data.city ?: "")
                        // The flag is true only when the response has a non-empty uid; a null or
                        // "" uid stores false.
                        setFirstLaunch(!data.uid.isNullOrEmpty())
                    }
                }
                // data may be null here when the response body was empty; isSuccessEnabled is set
                // inside apply before the assignment, so observers never see the model without it.
                screenModel.uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = result.data,
                ).apply {
                    isSuccessEnabled = true
                }
            }
            is Result.Error -> {
                screenModel.uiState.value =
                    UiModel<Any>(
                        status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                        isLoading = false,
                        errorMessage = result.exception.message,
                        data = null
                    )
                        .apply {
                            isErrorEnabled = true
                        }
            }
            else -> Unit
        }
    }
}
