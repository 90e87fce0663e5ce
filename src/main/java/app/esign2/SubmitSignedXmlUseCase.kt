/*
 * Sends a signed xml string and its SHA-256 hash to ESignRepository and returns the resulting
 * ESignPayload, which may be null.
 */
package app.esign2

import com.renreren.model.ESignPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import app.usecase.CoroutineUseCase
import app.lead.data.ESignRepository
import app.interceptor.CryptoUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubmitSignedXmlUseCase @Inject constructor(
    private val repository: ESignRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<String, ESignPayload?>(dispatcherProvider) {

    override suspend fun execute(xml: String): ESignPayload? {
        // The hash covers the xml alone and uses the same sha256 flag as the request step.
        val hash = CryptoUtils.sha256(xml, true)
        // Only Success yields a value. Error rethrows its own exception, and Loading becomes a
        // generic AppException.
        return when (val result = repository.fetchESignStatus(hash = hash, xml = xml)) {
            is Result.Success -> result.data
            is Result.Error -> {
                throw result.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
