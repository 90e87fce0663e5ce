/*
 * Fetches a gold invoice for a date range on behalf of a CertificateViewModel and publishes
 * loading, success or error to its uiState.
 */
package app.certificate

import com.renreren.mahaepay_aeps.ui.certificate.CertificateViewModel
import com.renreren.model.GetGoldInvoicePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.errorStatusOf as errorStatusMapper
import kotlinx.coroutines.flow.first

suspend fun CertificateViewModel.getGoldInvoiceCoroutine(startDate: String, endDate: String) {
    // Loading is published first, so progress shows during both the preference reads and the
    // repository call.
    uiState.value = UiModel(loading = true)
    // Each identifier is the first value emitted by its preference flow.
    val invoicePayload = GetGoldInvoicePayload(
        preferenceStorage.mid.first(), preferenceStorage.userId.first(), startDate, endDate
    )
    when (val result = invoiceRepository(invoicePayload)) {
        is Result.Success -> {
            // The returned string is handed to fileDownload before the success state is published.
            fileDownload(result.data)
            UiModel<String>(
                loading = false, data = result.data
            ).apply { isSuccessEnabled = true }.also { uiState.value = it }
        }

        is Result.Error -> {
            // The positional arguments are the mapped error status and loading false.
            UiModel<String>(
                errorStatusMapper(result), false,
                errorText = result.exception.message
            ).apply { isErrorEnabled = true }.also { uiState.value = it }
        }
        is Result.Loading -> Unit
    }
}
