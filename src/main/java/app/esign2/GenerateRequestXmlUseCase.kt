/*
 * Builds an eSign request from a payload: it hashes the payload's fields with SHA-256, submits
 * them through ESignRepository and returns the response's xml as a String. Repository errors are
 * rethrown, and a Loading result also ends in an AppException.
 */
package app.esign2

import com.renreren.model.ESignRequestPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import app.usecase.CoroutineUseCase
import app.lead.data.ESignRepository
import app.interceptor.CryptoUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GenerateRequestXmlUseCase @Inject constructor(
    private val repository: ESignRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<ESignRequestPayload, String>(dispatcherProvider) {

    override suspend fun execute(payload: ESignRequestPayload): String {
        // Checksum over the request fields followed by the passkey
        val hash = payload.run {
            CryptoUtils.sha256(
                StringBuilder().append(url).append(phone).append(email).append(userName).append(location)
                    .append(authMode).append("YOUR_ESIGN_PASSKEY").toString(), true
            )
        }
        // Every field is asserted non-null here, so a payload missing any of the six throws
        // NullPointerException. By then the hash above has already been computed, with any null
        // appended as the text null.
        val result = payload.run {
            repository.submitESignDocument(
                hash = hash,
                url = url!!,
                phone = phone!!,
                email = email!!,
                userName = userName!!,
                location = location!!,
                mode = "YOUR_ESIGN_PASSKEY",
                authMode = authMode!!
            )
        }
        // Only Success produces the xml. Error rethrows its own exception, and Loading becomes a
        // generic AppException.
        return when (result) {
            is Result.Success -> {
                result.data.xml.toString()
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
