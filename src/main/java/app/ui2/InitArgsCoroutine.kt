/*
 * Fills the view model's starting state. It first copies the stored company name into dataText.
 * Then it either publishes the given argument as data, or fetches the data from repository using
 * the stored mid and userId. Success and Error results are mapped into uiState.
 */
package app.ui2

import com.renreren.mahaepay_aeps.ui.btqr.BtQrViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * @see [BtQrViewModel.initArgs]
 */
internal class InitArgsCoroutine(
    private val viewModel: BtQrViewModel,
    private val argument: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.run {
            dataText.value = preferenceStorage.companyName.first()
            // A non-null argument skips the repository call and any loading state.
            if (argument != null) {
                uiState.value = UiModel(isLoading = false, data = argument)
            } else {
                uiState.value = UiModel(isLoading = true)
                val result = repository(
                    Pair(
                        preferenceStorage.mid.first(),
                        preferenceStorage.userId.first(),
                    )
                )
                // Any other kind of Result leaves the loading model from above in uiState.
                when (result) {
                    is Result.Success -> {
                        uiState.value = UiModel(isLoading = false, data = result.data)
                    }
                    is Result.Error -> {
                        // The error model carries the exception message, and errorEnabled is set
                        // on it before it is published.
                        uiState.value = UiModel<Any>(isLoading = false, error = result.exception.message).apply {
                            errorEnabled = true
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
