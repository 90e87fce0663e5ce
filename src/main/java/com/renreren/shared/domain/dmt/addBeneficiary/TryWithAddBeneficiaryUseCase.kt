/*
 * Registers a beneficiary by building a GraphQL-style argument string from an
 * AddBeneficiaryPayload and sending it through BeneficiaryApi.registerBeneficiary as the
 * trywithAddBeneficiary operation, with a fixed list of response fields. Text fields go through
 * quoted, which escapes them and wraps them in quotes, while ids and the bankVerify flag are
 * appended raw. The Result that comes back is unwrapped: success returns its data, and every other
 * case is thrown.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import com.renreren.model.AddBeneficiary
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class TryWithAddBeneficiaryUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher,
) :
    CoroutineUseCase<AddBeneficiaryPayload, AddBeneficiary>(dispatcher) {
    override suspend fun execute(parameters: AddBeneficiaryPayload): AddBeneficiary {
        val queryString = StringBuilder().apply {
            append("(ma_user_id:")
            // mid, userId, maBankMasterId, bankVerify and maBankOnBoardingId are appended without
            // quotes, so each is sent as a bare value and a null prints the bare word null.
            append(parameters.mid)
            append(",userid: ")
            append(parameters.userId)
            append(",beneficiary_name: ")
            append(quoted(parameters.beneficiaryName))
            append(", ma_bank_master_id: ")
            append(parameters.maBankMasterId)
            append(",account_number:")
            append(quoted(parameters.accountNumber))
            // re_account_number is filled from accountNumber again, so the two arguments always
            // carry the same value.
            append(",re_account_number:")
            append(quoted(parameters.accountNumber))
            append(",mobile_number:")
            append(quoted(parameters.mobileNumber))
            append(",ben_mobile_number:")
            append(quoted(parameters.beneMobileNumber))
            append(",ifsc_code: ")
            append(quoted(parameters.ifscCode))
            append(",uic:")
            append(quoted(parameters.uic))
            append(",relationship:")
            append(quoted(parameters.relationship))
            append(",bank_verify:")
            append(parameters.bankVerify)
            append(",aggregator_order_id:")
            append(quoted(parameters.aggregatorOrderId))
            append(",sessionRQ: ")
            append(quoted(parameters.sessionRQ))
            append(",ma_bank_on_boarding_id:")
            append(parameters.maBankOnBoardingId)
            append(")")
        }.toString()

        val requestPayload =
            Payload(
                queryString,
                "{status, message,respcode,orderid,ma_beneficiaries_id,ma_bene_verification_id,verification_message,bank_bene_name,bank_account_number,bene_verify_status,ben_mobile_number,ifsc_code,tryWithOtherBank{bank_name,bank_logo,dailyLimit,monthlyLimit,ma_bank_on_boarding_id}}",
                "trywithAddBeneficiary",
                true,
            )

        return when (val result = repository.registerBeneficiary(requestPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled first so the backslashes added in front of quotes and line breaks
     * are not doubled again; for example a"b\ becomes "a\"b\\" once wrapped. A null returns the
     * unquoted word null rather than a quoted string.
     */
    private fun quoted(value: Any?): String =
        value?.let {
            "\"" + it.toString()
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r") + "\""
        } ?: "null"

}
