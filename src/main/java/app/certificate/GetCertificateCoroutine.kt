/*
 * Loads the certificate for the stored user id and reports progress and outcome through the view
 * model's uiState. Invoking it sets loading, waits for the repository, and on success starts the
 * file download before publishing the path.
 */
package app.certificate

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.certificate.CertificateViewModel
import com.renreren.model.home.CertificatePayload
import com.renreren.model.home.CertificateResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal class GetCertificateCoroutine(private val viewModel: CertificateViewModel) {

    suspend operator fun invoke() {
        viewModel.uiState.value = UiModel(
            loading = true
        )
        // Suspends until the preference flow emits, then uses only that first value.
        val maUserId = viewModel.preferenceStorage.mid.first()
        val result = viewModel.goldRepository.invoke(
            CertificatePayload(maUserId.toString())
        )

        when(result) {
            is Result.Success -> {
                val certificateResult: CertificateResponse = result.data
                // The download is started before uiState reports success, so documentState can
                // begin loading while the path is published.
                viewModel.fileDownload(certificateResult.fullPath)
                viewModel.uiState.value = UiModel<String>(
                    loading = false,
                    data = certificateResult.fullPath
                ).apply { isSuccessEnabled = true }

            }
            is Result.Error -> {
                // The error is mapped to a status code, and the exception message becomes the
                // displayed text.
                viewModel.uiState.value = UiModel<String>(
                    status = ErrorStatusMapper.map(result),
                    loading = false,
                    msg = result.exception.message
                ).apply { isErrorEnabled = true }
            }
            is Result.Loading -> Unit
        }
    }
}
