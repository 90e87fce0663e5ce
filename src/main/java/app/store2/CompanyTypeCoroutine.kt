/*
 * Loads the list for the selected role through storeUseCase and publishes loading, then success or
 * error, as a UiModel in storeDetailsState.
 */
package app.store2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.BusinessTypePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

internal suspend fun companyTypeCoroutine(viewModel: StoreDetailsViewModel) {
    viewModel.storeDetailsState.value = UiModel(isLoading = true)
    // A result that is neither Success nor Error leaves storeDetailsState at its loading model.
    when (val response = viewModel.storeUseCase(BusinessTypePayload(viewModel.selectedRole.value))) {
        is Result.Success -> {
            val model = UiModel<Any>(
                status = Status.SUCCESS,
                isLoading = false,
                data = response.data.data.dataList
            )
            // The flag is set before the model is assigned, so observers never see this success
            // model without it.
            model.isSuccessEnabled = true
            viewModel.storeDetailsState.value = model
        }

        is Result.Error -> {
            // The status comes from ErrorStatusMapper when it gives one, otherwise Status.ERROR,
            // and the exception message becomes the error text.
            val model = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                isLoading = false,
                errorMessage = response.exception.message
            )
            model.isErrorEnabled = true
            viewModel.storeDetailsState.value = model
        }
        else -> Unit
    }
}
