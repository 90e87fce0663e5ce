/*
 * Builds a request for one transaction's receipt from the payload's user and transaction ids,
 * sends it through BeneficiaryApi.getTransferDetails, and turns the Result into the returned
 * TransferDetails or a thrown exception.
 */
package com.renreren.shared.domain.dmt.receipt

import com.renreren.model.DmtCommonPayload
import com.renreren.model.TransferDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

import app.usecase.CoroutineUseCase

/**
 * Loads the receipt (transfer details) of a DMT transaction.
 */
class DmtReceiptUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<DmtCommonPayload, TransferDetails>(dispatcher) {


    override suspend fun execute(payload: DmtCommonPayload): TransferDetails {
        // The ids are joined unquoted into a parenthesised argument list, and receipt_flag is
        // fixed to YES; e.g. mid 7, userId 9 and id 55 give
        // (ma_user_id:7,userid:9,ma_transaction_master_id:55,receipt_flag:YES,).
        val inputData ="(ma_user_id:"+payload.mid+",userid:"+payload.userId+",ma_transaction_master_id:"+payload.id+",receipt_flag:YES,)"
        // Selects the receipt fields, including the nested per-transfer list under transfersData
        // and the alternative banks under tryWithOtherBank.
        val outputData ="{"+"orderid,amount,net_amount,addedon,address,status,message,respcode," +
                "beneficiary_name,account_number,bank_name,bank_logo,uic,"+
                "mobile_number,transaction_charges,transaction_status,transaction_id,agent_bank_name,"+
                "agent_id,remitter_name,merchant_name,company,"+
                "transfersData{transfer_status,ma_transfers_id,utr_number,addedon,bank_charges,transfer_amount,total_amount,bank_response,agent_bank_name,bank_logo,transfer_mode},"+
                "tryWithOtherBank{bank_name,bank_logo,dailyLimit,monthlyLimit,transfer_mode{ma_bank_type_id,transaction_type,priority}}"+ "}"
        val pay = Payload(inputData, outputData, "transferDetails", false)

        // Error rethrows its own exception, and Loading is not a usable answer here, so it also
        // fails with a generic AppException.
        return when (val result = repository.getTransferDetails(pay)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
