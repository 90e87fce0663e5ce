/*
 * Asks the repository to resend the OTP for an existing order, using the payload's two ids and
 * aggregatorOrderId. It returns the response or throws.
 */
package intra.transfer

import com.renreren.model.intra.IntraResendOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.data.intra.IntraTransactionRepository
import app.usecase.CoroutineUseCase

class IntraTransferResendOtpUseCase(
    private val repository: IntraTransactionRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<IntraVerifyPayload, IntraResendOtp>(dispatcherProvider) {

    override suspend fun execute(input: IntraVerifyPayload): IntraResendOtp {
        // Only the two ids and the order id are sent. The order id is quoted, so a null
        // aggregatorOrderId goes out as otpOrderid:"null".
        val request = Payload( "(ma_user_id: ${input.maUserId}, userid:${input.userId},otpOrderid:" + "\"${input.aggregatorOrderId}\")",
            "{status, respcode, message, action_code}",
            "resendOtp", true)

        // Loading is not a final answer, so it is raised as an AppException, just as an error
        // result is.
        return when (val result = repository.intraReSendOtp(request)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
