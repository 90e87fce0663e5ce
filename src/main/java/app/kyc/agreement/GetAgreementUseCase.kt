/*
 * Fetches the agreement for a payload by building a fingerprint string, hashing it with SHA-256
 * and passing the hash and the payload to the repository. The repository's Result is then
 * unwrapped: success returns the data, and an error or a loading state is thrown.
 */
package app.kyc.agreement

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import com.renreren.model.AgreementPayload
import com.renreren.model.AgreementResponsePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class GetAgreementUseCase(
    private val repository: OnboardingRepository,
    dispatcher: DispatcherProvider,

    ) : app.usecase.CoroutineUseCase<AgreementPayload, AgreementResponsePayload>(
    dispatcher
) {
    override suspend fun execute(parameters: AgreementPayload): AgreementResponsePayload {

        val agreementFlag=parameters.agreementFlag.orEmpty()
        val latitude=parameters.latitude.orEmpty()
        val longitude=parameters.longitude.orEmpty()
        // The order is mobile number, flag, latitude, longitude. Null flag or coordinates become
        // empty strings, so they add nothing to the string.
        val fingerprintString = parameters.mobileNumber + agreementFlag + latitude + longitude
        val fingerprintHash =
            CryptoUtils.sha256(fingerprintString, true)

        return when (val response = repository.fetchAgreement(fingerprintHash, parameters)) {
            is Result.Success -> {
                response.data
            }

            is Result.Error -> throw response.exception

            is Result.Loading -> {
                // Loading is not a final outcome for a one-shot call, so it is reported as a
                // failure.
                throw AppException("Something went wrong")
            }
        }
    }
}
