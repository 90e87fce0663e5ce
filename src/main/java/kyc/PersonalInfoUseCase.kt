/*
 * Submits a user's personal details during onboarding, together with a SHA-256 signature token.
 * When getInfo is true the hash covers only the mobile number; otherwise it covers the mobile
 * number joined with every personal detail field by appendInfo. A new payload carrying the mobile
 * number and details is sent with that token, and the repository Result is turned into the
 * response or an exception.
 */
package kyc

import app.interceptor.CryptoUtils
import app.lead.data.OnboardingRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.PersonalDetails
import com.renreren.model.PersonalInfoPayload
import com.renreren.model.PersonalInfoResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class PersonalInfoUseCase(
    private val repository: OnboardingRepository, dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<PersonalInfoPayload, PersonalInfoResponse>(
    dispatcherProvider
) {

    override suspend fun execute(parameters: PersonalInfoPayload): PersonalInfoResponse {
        val payload = parameters!!
        // The comparison with true treats a null getInfo as false; in the true branch a null
        // mobileNumber throws NullPointerException.
        val signatureToken = if (payload.getInfo == true)
            CryptoUtils.sha256(payload.mobileNumber!!, true)
        else CryptoUtils.sha256(
            appendInfo(payload.mobileNumber, payload.personalDetails), true
        )
        val token = signatureToken
        // Only mobileNumber and personalDetails are set on the payload that is sent.
        val createPersonalDetailsPayload = PersonalInfoPayload(
            mobileNumber = payload.mobileNumber, personalDetails = payload.personalDetails
        )
        return when (val response = repository.submitPersonalInfo(token, createPersonalDetailsPayload)  ) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}

// Concatenates the mobile number and all personal detail fields; missing values appear as "null".
private fun appendInfo(mobileNumber: String?, personalDetails: PersonalDetails?): String {
    // The field order here fixes the hashed string, so reordering changes every signature; with
    // mobile "9" and no details the text is "9" followed by twelve "null"s.
    return "$mobileNumber${personalDetails?.addressLine1}${personalDetails?.addressLine2}" +
        "${personalDetails?.city}${personalDetails?.cityId}" +
        "${personalDetails?.district}${personalDetails?.dob}${personalDetails?.email}${personalDetails?.gender}" +
        "${personalDetails?.name}${personalDetails?.pinCode}${personalDetails?.state}${personalDetails?.stateId}"
}
