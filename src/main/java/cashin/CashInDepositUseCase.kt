/*
 * Sends a cash-in deposit through the certificate repository and returns its CommonResponse. A
 * repository error, or any result other than Success or Error, is thrown instead.
 */
package cashin

import app.certificate2.CertificateRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CashInDepositPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.RetailaPayload
import kotlinx.coroutines.CoroutineDispatcher

class CashInDepositUseCase(val mRepository: CertificateRepository, dispatcherProvider: CoroutineDispatcher) : CoroutineUseCase<CashInDepositPayload, CommonResponse>(dispatcherProvider) {
    override suspend  fun execute(payload : CashInDepositPayload) : CommonResponse {
        // The deposit is sent wrapped as the data of a RetailaPayload. No query string is built
        // for it.
        val mPayload = RetailaPayload(data = payload)
        return when(val result = mRepository.cashInDeposit(mPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
           else -> throw AppException("Something went wrong")
        }
    }
}
