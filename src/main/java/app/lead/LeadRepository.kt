package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.IndividualPersonal
import com.renreren.model.UpdatePersonalDetailsPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

/**
 * The lead's personal details (personal/leadDef): without details it reads back what is on
 * record, with them it saves them; either way it answers the details on record (null before any).
 */
class LeadRepository(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UpdatePersonalDetailsPayload, IndividualPersonal?>(dispatcherProvider) {
    override suspend fun execute(payload: UpdatePersonalDetailsPayload): IndividualPersonal? {
        // Like the other lead calls, the token hashes the lead's mobile number.
        val token = CryptoUtils.sha256(payload.mobileNumber, true)
        return when (val result = repository.updatePersonalDetails(token, LeadPayload(data = payload))) {
            is Result.Success -> result.data.data.personaldtls
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
