/*
 * Loads the provider list through viewModel.planRepository and publishes the outcome. Both the
 * insurance and state UI models show loading first. Afterwards stateUiState carries either the
 * data or the error, while insuranceUiState only has its loading flag cleared. The loaded flag
 * records whether the reply held one provider or none.
 */
package app.insurance.recharge

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun ProviderListCoroutine(
    viewModel: InsuranceRechargeViewModel
) {
    viewModel.insuranceUiState.value = UiModel(isLoading = true)
    viewModel.stateUiState.value = UiModel(isLoading = true)
    // User id and mid are read once from preferences; the request carries no other data.
    val result = viewModel.planRepository(
        CommonPayload(
            userId = viewModel.preferenceStorage.userId.first(),
            mid = viewModel.preferenceStorage.mid.first(),
            data = Unit
        )
    )
    if (result is Result.Success) {
        viewModel.stateUiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = result.data)
            .apply { successEnabled = true }
        // Set when there is at most one provider
        viewModel.loaded = result.data.size <= 1
        viewModel.insuranceUiState.value = UiModel(isLoading = false)
    } else if (result is Result.Error) {
        // If the mapper returns null for this error, the status falls back to Status.ERROR, and
        // the exception message becomes the error text.
        viewModel.stateUiState.value = UiModel<Any>(
            status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
            isLoading = false,
            errorText = result.exception.message
        ).apply { errorEnabled = true }
        viewModel.insuranceUiState.value = UiModel(isLoading = false)
    }
}
