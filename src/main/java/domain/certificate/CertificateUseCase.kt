/*
 * Turns a CertificatePayload into a CertificateResponse. It wraps the payload in a RetailaPayload,
 * calls the certificate repository, and turns any non-success Result into a thrown exception.
 */
package domain.certificate

import app.certificate2.CertificateRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.home.CertificatePayload
import com.renreren.model.home.CertificateResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.RetailaPayload
import kotlinx.coroutines.CoroutineDispatcher

class CertificateUseCase(
    private val repository: CertificateRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CertificatePayload, CertificateResponse>(dispatcherProvider) {
    override suspend fun execute(parameters: CertificatePayload): CertificateResponse {
       val payload = RetailaPayload(data = parameters)
       // An Error rethrows the repository's own exception. A Loading result carries no data to
       // return, so it is raised as an AppException with a fixed message.
       return when (val result = repository.certificate(payload = payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
