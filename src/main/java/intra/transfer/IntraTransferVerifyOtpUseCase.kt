/*
 * Submits the OTP check for a transfer and returns the status response or throws. The request
 * carries the mobile, amount, source, verify type and value, and order id from the payload.
 */
package intra.transfer

import com.renreren.model.intra.IntraVerifyOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.data.intra.IntraTransactionRepository
import app.usecase.CoroutineUseCase

class IntraTransferVerifyOtpUseCase(
    private val repository: IntraTransactionRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<IntraVerifyPayload, IntraVerifyOtp>(dispatcherProvider) {

    override suspend fun execute(input: IntraVerifyPayload): IntraVerifyOtp {
        // Each string field is wrapped in quotes, so any null field is sent as the text "null".
        // aggregator_order_id takes the same payload field that the resend request sends as
        // otpOrderid.
        val request = Payload(
            "(ma_user_id: ${input.maUserId}, userid: ${input.userId}, " + "mobile: \"${input.mobile}\", amount: \"${input.amount}\", " + "source: \"${input.source}\", " + "verifyType: \"${input.verifyType}\", " + "verifyTypeValue: \"${input.verifyTypeValue}\", " + "aggregator_order_id: \"${input.aggregatorOrderId}\")",
            "{status,respcode,message,action_code}",
            "intraTransferVerifyOtp", true
        )

        // The else branch catches Loading and any other result that is neither a success nor an
        // error, and raises it as an AppException.
        return when (val result = repository.intraVerifyOtp(request)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            else -> throw AppException("Something went wrong")
        }
    }
}
