/*
 * Fetches the list of company types available for a business type. The signature is the hash of
 * the businessType field only, the payload is wrapped in LeadPayload, and the Result is unwrapped
 * so errors are rethrown and a Loading result becomes an AppException.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessTypePayload
import com.renreren.model.Companies
import com.renreren.model.CompanyType
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class CompanyTypeUseCase(
  private val repository: MerchantLeadService,
  dispatcher: DispatcherProvider
) : CoroutineUseCase<BusinessTypePayload, CompanyType<List<Companies>>>(dispatcher) {
  override suspend fun execute(params: BusinessTypePayload): CompanyType<List<Companies>> {
    val signature = CryptoUtils.sha256(params.businessType, true)
    val leadPayload = LeadPayload(data = params)
    return when (val result = repository.fetchCompanies(signature, leadPayload)) {
      is Result.Success -> {
        // The CompanyType wrapper is returned whole, so callers read the List of Companies from it
        // themselves.
        result.data
      }
      is Result.Error -> {
        throw result.exception
      }
      is Result.Loading -> {
        throw AppException("Something went wrong")
      }
    }
  }
}
