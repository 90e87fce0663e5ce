/*
 * Fetches a user's transfer list for refunds. execute turns a DmtCommonPayload into a query
 * argument string and names the fields it wants back. It wraps both in a non-mutation Payload for
 * the refundtTransferListDetails function and passes that to BeneficiaryApi.getTransfersData. On
 * success it returns the list; an error or loading result is thrown as an exception, so callers
 * get either data or a throw.
 */
package com.renreren.shared.domain.dmt.refund

import com.renreren.model.DmtCommonPayload
import com.renreren.model.TransfersData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetTransferHistoryListUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtCommonPayload, List<TransfersData>>(dispatcher) {
    override suspend fun execute(payload: DmtCommonPayload): List<TransfersData> {
        // Quoted string values go through escaped so that a quote or backslash inside them cannot
        // end the string early; numeric ids are inserted raw.
        val parameters = buildString {
            append("(ma_user_id:${payload.mid}")
            append(",userid:${payload.userId}")
            append(" mobile_number:\"${escaped(payload.mobileNumber)}\"")
            append(",uic:\"${escaped(payload.uic)}\"")
            append(",sessionRQ: \"${escaped(payload.sessionRQ)}\")")
        }
        val payloadResponse = "{status,respcode,message,transfersData {ma_transfers_id," +
                "transfer_status,bank_charges,total_amount,refund_flag,bank_response," +
                "aggregator_order_id,transaction_date,agent_bank_name}}"
        val returnType = "refundtTransferListDetails"
        val payload = Payload(
            query = parameters,
            response = payloadResponse,
            function = returnType,
            mutation = false
        )

        return when (val result = repository.getTransfersData(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Builds a new string character by character. A null value becomes the text null through
     * toString, and a"b becomes a\"b.
     */
    private fun escaped(value: Any?): String = buildString {
        for (c in value.toString()) {
            when (c) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '\t' -> append("\\t")
                else -> append(c)
            }
        }
    }
}
