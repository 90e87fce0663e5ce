/*
 * Submits a signed agreement by hashing a fingerprint of the payload with SHA-256 and sending the
 * hash and the payload to the repository. A successful Result yields its data, and every other
 * Result is thrown.
 */
package app.kyc.agreement

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import com.renreren.model.AgreementPayload
import com.renreren.model.SubmitAgreementResponsePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class SubmitAgreementUseCase(
    private val repository: OnboardingRepository,
    dispatcher: DispatcherProvider,

    ) :
    app.usecase.CoroutineUseCase<AgreementPayload, SubmitAgreementResponsePayload>(dispatcher) {

    override suspend fun execute(parameters: AgreementPayload): SubmitAgreementResponsePayload {
        // These fields skip orEmpty and put the mobile number last. The same payload therefore
        // usually hashes differently here than in GetAgreementUseCase.
        val fingerprintString =
            parameters.agreementFlag + parameters.latitude + parameters.longitude + parameters.mobileNumber
        val fingerprintHash =
            CryptoUtils.sha256(fingerprintString, true)
        return when (val response = repository.submitAgreement(fingerprintHash, parameters)) {
            is Result.Success -> {
                response.data
            }

            is Result.Error -> throw response.exception

            is Result.Loading -> {
                // A loading state cannot be a final answer here, so it is thrown as a generic
                // failure.
                throw AppException("Something went wrong")
            }
        }
    }

}
