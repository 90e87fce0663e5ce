/*
 * Verifies an Aadhaar number against a mobile number for a lead. Both values are hashed together
 * into the request signature, the payload is wrapped in LeadPayload, and the Result is unwrapped:
 * success returns the inner validation data, errors are rethrown and Loading becomes an
 * AppException.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.ValidateAadhar
import com.renreren.model.ValidateAadharData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class LeadAadhaarValidationUseCase(
  private val repository: MerchantLeadService,
  dispatcher: DispatcherProvider
) : CoroutineUseCase<ValidateAadhar, ValidateAadharData>(dispatcher) {
  override suspend fun execute(params: ValidateAadhar): ValidateAadharData {
    // The order is aadharNo first and then mobileNo with no separator, so values "A" and "B" sign
    // "AB"; swapping them changes the signature.
    val signature = CryptoUtils.sha256(listOf(params.aadharNo, params.mobileNo).joinToString(""), true)
    val lead = LeadPayload(data = params)
    return when (val response = repository.verifyAadhaar(signature, lead)) {
      is Result.Success -> {
        // Only the inner data object is returned, and the outer response wrapper is dropped.
        response.data.data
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
