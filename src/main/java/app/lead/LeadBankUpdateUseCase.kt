/*
 * Submits updated bank details through MerchantLeadService.updateBankInfo. The bank fields and
 * mobile number are hashed into a token that is sent with the wrapped payload, and the Result is
 * unwrapped to BankInfoUpdate or thrown.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.BankInfoUpdate
import com.renreren.model.UpdateBankPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class LeadBankUpdateUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UpdateBankPayload, BankInfoUpdate>(dispatcherProvider) {
    override suspend fun execute(payload: UpdateBankPayload): BankInfoUpdate {
        // The fields are joined in a fixed order with no separators: accNumber, accType,
        // acholderName, bankBranch, bankIfsccode, bankName, then mobileNo. Reordering, dropping or
        // adding a field changes the token.
        val sha = "${payload.bankdtls.accNumber}${payload.bankdtls.accType}${payload.bankdtls.acholderName}" +
            "${payload.bankdtls.bankBranch}${payload.bankdtls.bankIfsccode}${payload.bankdtls.bankName}" +
            "${payload.mobileNo}"
        val token = CryptoUtils.sha256(sha, true)
        val requestWrapper = LeadPayload(data = payload)
        // Loading is treated as a failure just like Error, so updateBankInfo's data is returned
        // only on Success.
        return when (val result = repository.updateBankInfo(token, requestWrapper)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
