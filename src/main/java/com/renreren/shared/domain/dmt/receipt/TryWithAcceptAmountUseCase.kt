/*
 * Sends a request with the user, two aggregator order ids and a bank type id through
 * BeneficiaryApi.tryWithAcceptAmount, and returns the TryWithAcceptAmount result or throws. The
 * order ids pass through graphQlString so they arrive as escaped, quoted strings, while mid,
 * userId and maBankTypeId are inserted as they are.
 */
package com.renreren.shared.domain.dmt.receipt

import com.renreren.model.TryWithAcceptAmount
import com.renreren.model.TryWithAcceptAmountPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

import app.usecase.CoroutineUseCase

class TryWithAcceptAmountUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<TryWithAcceptAmountPayload, TryWithAcceptAmount>(dispatcher) {


    override suspend fun execute(payload: TryWithAcceptAmountPayload): TryWithAcceptAmount {
        val inputData ="(ma_user_id:"+payload.mid+",userid:"+payload.userId+",aggregator_order_id:"+graphQlString(payload.aggregatorOrderId)+",ref_aggregator_order_id:"+graphQlString(payload.refAggregatorOrderId)+",ma_bank_type_id:"+payload.maBankTypeId+")"
        val outputData ="{"+"status,message,respcode,uic," +
                "isBeneMobileMandatory,mobile_number,ma_beneficiaries_id,"+
                "transfer_mode,sessionRQ,amountData{transaction_charges,credit_balance,amount,total_amount}}"
        val pay = Payload(inputData, outputData, "trywithAcceptAmount", true)

        return when (val result = repository.tryWithAcceptAmount(pay)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun graphQlString(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length + 2).append('"')
        for (c in text) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.append('"').toString()
    }
}
