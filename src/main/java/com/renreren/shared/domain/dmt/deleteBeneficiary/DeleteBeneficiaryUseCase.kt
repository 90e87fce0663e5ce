/*
 * Deletes a beneficiary by building a GraphQL-style argument string from a DmtCommonPayload and
 * sending it through BeneficiaryApi.deleteBeneficiary as the deleteBeneficiary operation, asking
 * for status, message, respcode and orderid. Text fields are escaped and wrapped in quote
 * characters written into the builder itself, while the user and beneficiary ids go in raw. A
 * successful Result returns its data and every other case throws.
 */
package com.renreren.shared.domain.dmt.deleteBeneficiary

import com.renreren.model.CommonResponse
import com.renreren.model.DmtCommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class DeleteBeneficiaryUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher,
) :
    CoroutineUseCase<DmtCommonPayload, CommonResponse>(dispatcher) {
    override suspend fun execute(parameters: DmtCommonPayload): CommonResponse {
        val queryString = StringBuilder().apply {
            append("(ma_user_id:")
            append(parameters.mid)
            append(",userid: ")
            append(parameters.userId)
            append(",uic:\"")
            append(escapeGraphQlString(parameters.uic))
            append("\",ma_beneficiaries_id:")
            append(parameters.maBeneficiariesId)
            // The payload's id field is sent as ma_bank_on_boarding_id and quoted as a string
            // here, while the add use case sends that key unquoted.
            append(",ma_bank_on_boarding_id: \"")
            append(escapeGraphQlString(parameters.id))
            append("\",sessionRQ: \"")
            append(escapeGraphQlString(parameters.sessionRQ))
            append("\")")
        }.toString()

        val requestPayload =
            Payload(
                queryString,
                "{status, message,respcode,orderid}",
                "deleteBeneficiary",
                true,
            )

        return when (val result = repository.deleteBeneficiary(requestPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Unlike quoted in the add use case, a null is not kept bare: toString on a null Any? gives
     * "null", which then sits inside the surrounding quotes as ordinary text.
     */
    private fun escapeGraphQlString(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

}
