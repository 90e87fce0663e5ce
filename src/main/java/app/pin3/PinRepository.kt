/*
 * Declares four suspend PIN and security-question operations that DefaultPinRepository implements
 * over UserApi, each taking a Payload and returning a Result.
 */
package app.pin3

import com.renreren.model.CommonResponse
import com.renreren.model.pin.SecurityQuestionData
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface PinRepository {

    suspend fun validateSecurityQuestions(payload: Payload): Result<CommonResponse>
    suspend fun resend(payload: Payload): Result<CommonResponse>
    suspend fun securityQuestions(payload: Payload): Result<SecurityQuestionData>
    suspend fun sendOtp(payload: Payload): Result<CommonResponse>
}
