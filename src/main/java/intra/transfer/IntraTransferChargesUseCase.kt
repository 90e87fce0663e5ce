package intra.transfer

import com.renreren.model.intra.IntraTransferCharges
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.data.intra.IntraTransactionRepository
import app.usecase.CoroutineUseCase

class IntraTransferChargesUseCase(
    private val repository: IntraTransactionRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<IntraVerifyPayload, IntraTransferCharges>(dispatcherProvider) {

    override suspend fun execute(input: IntraVerifyPayload): IntraTransferCharges {
        val request = Payload("(ma_user_id: ${input.maUserId}, userid: ${input.userId}, corresponding_id: ${input.correspondingId}, amount: \"${escapeArg(input.amount)}\", source: \"${escapeArg(input.source)}\")",
            "{status, message, respcode, sender_id, receiver_id, sender_type, receiver_type, network_type, charge_type, transaction_charges,transfer_amount,total_amount,max_amount,verificationType, action_code}",
            "intraTransferCharges", false)

        return when (val result = repository.intraTransactionCharges(request)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * The amount and mobile are quoted as in the OTP verify request; backslashes are doubled first
     * so the ones added before quotes are not doubled again. A null value is sent as the text null.
     */
    private fun escapeArg(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
