/*
 * Requests the list of banks available for transferring to one beneficiary and returns it as a
 * GetTransferBankList. It concatenates session and beneficiary fields into an argument string,
 * adds a selection of per-bank limits, registration and KYC status and transfer modes, and passes
 * both to the beneficiary API. The Result is unwrapped so that only success yields a value, and
 * errors and loading both throw.
 */
package com.renreren.shared.domain.dmt.transfer

import com.renreren.model.DmtCommonPayload
import com.renreren.model.GetTransferBankList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

class GetTransferBankListUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<DmtCommonPayload, GetTransferBankList>(dispatcher) {

    override suspend fun execute(parameters: DmtCommonPayload): GetTransferBankList {
        // Only the session fields and maBeneficiariesId are sent, with text fields escaped by
        // quoted and the numeric ids appended bare.
        val named_arguments = "(ma_user_id:" +
                parameters.mid + ",userid:" +
                parameters.userId + " mobile_number:\"" +
                quoted(parameters.mobileNumber) + "\"" +
                ",uic:\"" +
                quoted(parameters.uic) + "\"" +
                ",sessionRQ: \"" +
                quoted(parameters.sessionRQ) + "\"" +
                ",ma_beneficiaries_id: " +
                parameters.maBeneficiariesId + ")"
        val returning_fields = "{status,respcode,message,transferBankList{bank_name,bank_logo," +
                "monthlyLimit,remainingLimit,consumedLimit,dailyLimit,dailyRemainingLimit" +
                ",dailyConsumedLimit,bankRegisterStatus,bankKycStatus,ma_bank_on_boarding_id," +
                "transfer_mode{ma_bank_type_id,transaction_type,priority}}}"
        // The final Payload argument is false here, whereas the two transfer calls pass true.
        val response = repository.getTransferBankList(
            Payload(named_arguments, returning_fields, "getTransferBankList", false)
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
     * Order matters: backslashes must be escaped before quotes, otherwise the backslash inserted
     * for a quote would itself be doubled.
     */
    private fun quoted(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
