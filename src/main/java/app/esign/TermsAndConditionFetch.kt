/*
 * Loads terms and conditions by building a TermsAndConditionPayload from the first stored auth
 * token and calling sessionStore with it. It then publishes either a success model carrying the
 * data or an error model carrying the exception message. uiState stays loading until a Success or
 * Error arrives, and any other result leaves it loading.
 */
package app.esign

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel
import com.renreren.model.TermsAndConditionPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun ESignOptionsViewModel.termsAndConditionFetch() {
    uiState.value = UiModel<Any>(isLoading = true)

    // Access the store and preferences to build your payload
    val store = sessionStore
    // first() suspends until the token flow emits once, then stops collecting it.
    val ecafToken = preferenceStorage.getAuthToken().first()
    val payload = TermsAndConditionPayload(ecafToken)

    // The store is called directly as a function that takes the payload.
    when (val result = store(payload)) {
        is Result.Success -> {
            uiState.value = UiModel<Any>(
                status = Status.SUCCESS,
                isLoading = false,
                data = result.data
            ).apply { successEnabled = true }
        }
        is Result.Error -> {
            uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                isLoading = false,
                message = result.exception.message
            ).apply { errorEnabled = true }
        }
        else -> Unit
    }
}
