/*
 * Fetches DocDetailsItem entries for a company type, document type and mobile number via
 * fetchDocDetails. It returns an empty list when the response carries no dataList and throws on
 * Error or Loading.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.DocDetailsItem
import com.renreren.model.DocDetailsPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class LeadDocDetailsUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<DocDetailsPayload, List<DocDetailsItem>>(dispatcherProvider) {
    override suspend fun execute(payload: DocDetailsPayload): List<DocDetailsItem> {
        // Concatenated in the order companyType, documentType, mobileNumber with no separator; for
        // example "A", "B" and "9" give "AB9". Only this string feeds the token.
        val sha = payload.companyType + payload.documentType + payload.mobileNumber
        val token = CryptoUtils.sha256(sha, true)
        val requestWrapper = LeadPayload(data = payload)
        // Both Error and Loading throw, so an empty result always means the server's dataList was
        // null or empty.
        return when (val result = repository.fetchDocDetails(token, requestWrapper)) {
            is Result.Success -> result.data.data.dataList.orEmpty()
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
