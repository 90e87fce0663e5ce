/*
 * Looks up the Aadhaar number linked to a mobile number. The mobile number alone is hashed into
 * the request signature, and the service result is unwrapped so that errors are rethrown and a
 * Loading result becomes an AppException.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class AadhaarFromMobileNumberUseCase(
  private val repository: MerchantLeadService,
  dispatcher: DispatcherProvider
) : CoroutineUseCase<MobileNumberPayload, String>(dispatcher) {

  override suspend fun execute(payload: MobileNumberPayload): String {
    val signature = CryptoUtils.sha256(payload.mobileNumber, true)
    val leadPayload = LeadPayload(data = payload)

    return when (val response = repository.fetchAadhaarDetails(signature, leadPayload)) {
      is Result.Success -> {
        // A missing aadharNo in the nested response data returns an empty string rather than
        // failing, so callers must treat "" as not found.
        response.data.data.aadharNo.orEmpty()
      }
      is Result.Error -> {
        throw response.exception
      }
      is Result.Loading -> {
        throw AppException("Something went wrong")
      }
    }
  }
}
