/*
 * Confirms a transfer amount. It builds the argument list from the payload and from the user ids
 * stored in SessionPreferences, sends it through BeneficiaryApi.confirmTransferAmount, and returns
 * the ConfirmAmount or throws. Amount, order ids, mobile numbers, pin, uic and sessionRQ go
 * through graphQlString. transferList, maBeneficiariesId, transactionCharges, transferMode and
 * maBankTypeId are inserted unescaped.
 */
package com.renreren.shared.domain.dmt.receipt

import com.renreren.model.ConfirmAmount
import com.renreren.model.DmtTransferCommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

import kotlinx.coroutines.flow.first as awaitFirst

import api2.SessionPreferences

import app.usecase.CoroutineUseCase

class TryWithConfirmAmountUseCase(
    private val preferenceStorage: SessionPreferences,
    private val repository: BeneficiaryApi,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<DmtTransferCommonPayload, ConfirmAmount>(dispatcher) {


    override suspend fun execute(payload: DmtTransferCommonPayload): ConfirmAmount {
        // mid and userId are each the first value emitted by their preference flows, so this
        // suspends until both are available. pan is always sent as an empty quoted string, and
        // ref_aggregator_order_id is taken from payload.transactionId.
        val inputData ="(amount:"+graphQlString(payload.amount)+", transfer_list:"+payload.transferList+", aggregator_order_id:"+graphQlString(payload.aggregatorOrderId)+", ma_user_id:"+preferenceStorage.mid.awaitFirst()+", ma_beneficiaries_id:"+
                payload.maBeneficiariesId+", mobile_number:"+graphQlString(payload.mobileNumber)+",bene_mobile_number:"+graphQlString(payload.beneMobileNumber)+", userid:"+preferenceStorage.userId.awaitFirst()+", transaction_charges:"+payload.transactionCharges+
                ",security_pin:"+graphQlString(payload.pin)+",transfer_mode:"+payload.transferMode+", uic:"+graphQlString(payload.uic)+",pan:"+"\"\""+",sessionRQ: "+graphQlString(payload.sessionRQ)+",ma_bank_type_id:"+payload.maBankTypeId+
                ",ref_aggregator_order_id:"+graphQlString(payload.transactionId)+")"
        // Requests the confirmed transaction's receipt-style fields, including
        // ma_transaction_master_id and the nested transfersData and tryWithOtherBank lists.
        val outputData ="{"+"status,message,respcode,orderid," +
                "amount,addedon,status,message,respcode," +
                "beneficiary_name,account_number,bank_name,uic,mobile_number," +
                "transaction_charges,transaction_status,remitter_name,merchant_name,transaction_id,"+
                "net_amount,bank_logo,agent_bank_name,agent_id,ma_transaction_master_id,"+
                "transfersData{transfer_status,ma_transfers_id,utr_number,addedon,bank_charges,transfer_amount,total_amount,bank_response,transfer_mode,agent_bank_name,bank_logo},"+
                "tryWithOtherBank{bank_name,bank_logo,dailyLimit,monthlyLimit,transfer_mode{ma_bank_type_id,transaction_type,priority}}"+ "}"
        val pay = Payload(inputData, outputData, "trywithConfirmAmount", true)

        // Unwraps the result the same way as the other receipt use cases: Error rethrows its
        // exception, and Loading becomes a generic AppException.
        return when (val result = repository.confirmTransferAmount(pay)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Escapes the same way as in TryWithAcceptAmountUseCase, so a pin such as 12"3 is sent as
     * "12\"3" and cannot end the quoted string early.
     */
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
