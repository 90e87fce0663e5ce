/*
 * Sends updated business details for a lead to the merchant lead service and returns the service's
 * BusinessUpdate. It first rejects equal opening and closing times, then signs every request
 * field, wraps the payload in LeadPayload and unwraps the Result: errors are rethrown and a
 * Loading result becomes an AppException.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessUpdate
import com.renreren.model.UpdateBusinessPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class BusinessDataUpdateUseCase(
  private val repository: MerchantLeadService,
  dispatcher: DispatcherProvider
) : CoroutineUseCase<UpdateBusinessPayload, BusinessUpdate>(dispatcher) {
  override suspend fun execute(params: UpdateBusinessPayload): BusinessUpdate {
    // The check runs only when an opening time is set: "10:00" and "10:00" is rejected before any
    // network call, while two empty times pass through.
    if (params.params.openingTime.isNotEmpty() && params.params.closingTime == params.params.openingTime) {
      throw AppException("Opening time and Closing time cannot be same")
    }
    // Signature over all request fields concatenated in this fixed order
    val signature =
      CryptoUtils.sha256(
        listOf(
          params.mobileNo,
          params.params.businessCategory,
          params.params.businessType,
          params.params.cityId,
          params.params.closingTime,
          params.params.companyLegalName,
          params.params.coordinates,
          params.params.districtId,
          params.params.doNotHaveGst,
          params.params.gst,
          params.params.leadRole,
          params.params.mcc,
          params.params.opCompanyName,
          params.params.opPin,
          params.params.openingTime,
          params.params.operationAddress,
          params.params.panNo,
          params.params.smallBusiness,
          params.params.stateId
        ).joinToString(""),
        true
      )

    val leadPayload = LeadPayload(data = params)
    return when (val response = repository.updateBusinessInfo(signature, leadPayload)) {
      is Result.Success -> {
        // Unlike the Aadhaar lookups, the whole response object is returned without unwrapping a
        // nested data field.
        response.data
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
