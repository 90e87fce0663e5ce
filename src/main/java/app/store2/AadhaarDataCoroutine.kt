/*
 * Marks searchText as loading, sends the stored mobile number to stateUseCase and, on success,
 * copies the returned text into retryPolicy.
 */
package app.store2

import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal suspend fun aadhaarDataCoroutine(viewModel: StoreDetailsViewModel) {
    viewModel.searchText.value = UiModel(isLoading = true)
    // Takes only the first stored mobile number; a null number is sent as an empty string.
    val response = viewModel.stateUseCase(
        MobileNumberPayload(
            mobileNumber = viewModel.preferenceStorage.mobileNumber.first() ?: ""
        )
    )

    if (response is Result.Success) {
        // The flag becomes true only when the returned text is empty.
        viewModel.isEnabled.value = response.data!!.isEmpty()
        viewModel.retryPolicy.setText(response.data!!)
    }
}
