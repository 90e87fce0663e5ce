package lead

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
 * The lead's personal details (personal/leadDef): without details it reads what the server keeps,
 * with them it saves them. Answers the details the server holds (null before the first save).
 */
class LeadLocalStore(
    private val repository: MerchantLeadService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<UpdatePersonalDetailsPayload, IndividualPersonal?>(dispatcher) {
    override suspend fun execute(params: UpdatePersonalDetailsPayload): IndividualPersonal? {
        val signature = CryptoUtils.sha256(params.mobileNumber, true)
        return when (val response = repository.updatePersonalDetails(signature, LeadPayload(data = params))) {
            is Result.Success -> response.data.data.personaldtls
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
