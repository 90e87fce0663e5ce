/*
 * Builds the argument text and field selection for an acceptAmount call from a transfer payload,
 * sends them through the beneficiary API and unwraps the reply. Text fields are escaped by quoted
 * and wrapped in double quotes, while the ids, amount and transfer mode are appended as their
 * plain toString output. A success returns its data, an error rethrows its own exception, and a
 * loading state becomes a generic AppException, so callers get either a value or a throw.
 */
package com.renreren.shared.domain.dmt.transfer

import com.renreren.model.AcceptAmount
import com.renreren.model.DmtTransferCommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

class AcceptAmountUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<DmtTransferCommonPayload, AcceptAmount>(dispatcher) {

    override suspend fun execute(parameters: DmtTransferCommonPayload): AcceptAmount {
        // Bare values such as amount or transferMode are not escaped, so their toString text must
        // already be valid literal syntax for the receiving query.
        val named_arguments = "(ma_user_id:" +
                parameters.mid +
                ",userid:" +
                parameters.userId +
                ",mobile_number:\"" +
                quoted(parameters.mobileNumber) + "\"" +
                ",uic:\"" +
                quoted(parameters.uic) + "\"" +
                ",sessionRQ: \"" +
                quoted(parameters.sessionRQ) + "\"" +
                ",amount:" +
                parameters.amount +
                ",transfer_mode:" +
                parameters.transferMode +
                ",aggregator_order_id: \"" +
                quoted(parameters.aggregatorOrderId) + "\"" +
                ",ma_beneficiaries_id:" +
                parameters.maBeneficiariesId +
                ",ma_bank_type_id:" +
                parameters.maBankTypeId +
                ")"
        val returning_fields = "{status,message,respcode, amountData{transaction_charges,credit_balance,total_amount},isBeneMobileMandatory}"
        val response = repository.acceptAmount(
            Payload(named_arguments, returning_fields, "acceptAmount", true)
        )
        return when (response) {
            is Result.Success -> {
                response.data
            }
            is Result.Error -> {
                throw response.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added by the later
     * replacements stay single; for example a"b becomes a\"b, and a null value becomes the text
     * null.
     */
    private fun quoted(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
