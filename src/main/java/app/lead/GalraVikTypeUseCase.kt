/*
 * Fetches a list of GalraVikTypeData for a company type and document type through
 * MerchantLeadService. execute derives a token from the payload, wraps the payload in LeadPayload,
 * calls fetchDocumentTypes, and turns the Result into either the list or a thrown exception.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.CompanyTypePayload
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class GalraVikTypeUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CompanyTypePayload, List<GalraVikTypeData>>(dispatcherProvider) {
    override suspend fun execute(payload: CompanyTypePayload):List<GalraVikTypeData> {
        // The two fields are joined with no separator, so companyType "X" and documentType "Y"
        // give "XY". This joined string, not the whole payload, is what feeds the token.
        val sha = payload.companyType + payload.documentType
        val token = CryptoUtils.sha256(sha, true)
        val requestWrapper = LeadPayload(data = payload)
        // A null dataList yields an empty list. Loading counts as a failure, so callers only ever
        // receive data or an exception.
        return when (val result = repository.fetchDocumentTypes(token, requestWrapper)) {
            is Result.Success -> result.data.data.dataList.orEmpty()
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
