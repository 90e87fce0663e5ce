/*
 * Requests an OTP for a transfer of the payload's amount and returns the response. Its otpOrderid
 * is the value that the resend and verify requests read from aggregatorOrderId.
 */
package intra.transfer

import com.renreren.model.intra.IntraSendOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.data.intra.IntraTransactionRepository
import app.usecase.CoroutineUseCase

class IntraTransferSendOtpUseCase(
    private val repository: IntraTransactionRepository, dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<IntraVerifyPayload, IntraSendOtp>(dispatcherProvider) {

    override suspend fun execute(input: IntraVerifyPayload): IntraSendOtp {
        // Amount is inserted without quotes, unlike in the verify request. An amount of "250"
        // becomes amount:250, and a null amount becomes amount:null.
        val request = Payload(
            "(ma_user_id: ${input.maUserId}, userid: ${input.userId}, amount:" + "${input.amount})",
            "{status, respcode, message, otpOrderid, action_code}",
            "sendOtp", true
        )

        return when (val result = repository.intraSendOtp(request)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
