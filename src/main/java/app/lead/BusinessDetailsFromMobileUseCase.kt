/*
 * Fetches the business information registered against a mobile number. The mobile number alone is
 * hashed into the request signature, the payload is wrapped in LeadPayload, and the Result is
 * unwrapped so that success returns the BusinessInfo, errors are rethrown and a Loading result
 * becomes an AppException.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessInfo
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class BusinessDetailsFromMobileUseCase(
  private val repository: MerchantLeadService,
  dispatcher: DispatcherProvider
) : CoroutineUseCase<MobileNumberPayload, BusinessInfo>(dispatcher) {

  override suspend fun execute(params: MobileNumberPayload): BusinessInfo {
    val signature = CryptoUtils.sha256(params.mobileNumber, true)
    val leadPayload = LeadPayload(data = params)

    return when (val result = repository.fetchBusinessInfo(signature, leadPayload)) {
      is Result.Success -> {
        // The service's data is returned as is, so any null or empty fields inside BusinessInfo
        // reach the caller unchanged.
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
