/*
 * Fills the view model's uiState with the QR payload. A passed qrCode is shown at once, while a
 * null one triggers a repository fetch keyed by the stored mid and userId, with loading and error
 * states set along the way.
 */
package app.qr

import com.renreren.mahaepay_aeps.ui.qr.QrViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend inline fun QrViewModel.qrInitArgsJob(scope: CoroutineScope, qrCode: String?) {
    if (qrCode == null)
    {
        uiState.value = UiModel(isLoading = true)
        // first() suspends until each preference flow emits, so the fetch waits for both stored
        // values.
        val param = Pair(preferenceStorage.mid.first(), preferenceStorage.userId.first())
        when (val result = repository(param)) {
            is Result.Success -> {
                uiState.value = UiModel(isLoading = false, data = result.data as
                        String)
            }
            is Result.Error -> {
                val model = UiModel<Any>(isLoading = false, error = result.exception.message)
                model.errorEnabled = true
                uiState.value = model
            }
            else -> {}
        }
    }
    else
        uiState.value = UiModel(isLoading = false, data = qrCode)
}
