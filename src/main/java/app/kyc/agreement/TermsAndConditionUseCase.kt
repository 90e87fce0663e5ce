/*
 * Submits terms-and-conditions acceptance by hashing the mobile number with SHA-256 and sending
 * that hash with the payload to the repository. The Result is unwrapped so callers get either the
 * response data or an exception.
 */
package app.kyc.agreement

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import com.renreren.model.TermsAndConditionPayload
import com.renreren.model.TermsAndConditionResponsePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class TermsAndConditionUseCase(
    private val repository: OnboardingRepository,
    dispatcher: DispatcherProvider,
) : app.usecase.CoroutineUseCase<TermsAndConditionPayload, TermsAndConditionResponsePayload>(
    dispatcher
) {
    override suspend fun execute(parameters: TermsAndConditionPayload): TermsAndConditionResponsePayload {
        // Only the mobile number goes into the fingerprint, and a null number becomes an empty
        // string before hashing.
        val fingerprintString = parameters.mobileNumber.orEmpty()
        val fingerprintHash =
            CryptoUtils.sha256(fingerprintString, true)

        return when (val response =
            repository.submitTermsAndConditions(fingerprintHash, parameters)) {
            is Result.Success -> {
                response.data
            }

            is Result.Error -> throw response.exception

            is Result.Loading -> {
                // Loading is treated as a failure because this call must end with data or an
                // exception.
                throw AppException("Something went wrong")
            }
        }
    }
}
