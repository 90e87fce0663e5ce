/*
 * Builds and sends the confirmAmount request that completes a transfer, then unwraps the reply
 * into a ConfirmAmount or a thrown exception. The user ids are read from stored session
 * preferences rather than from the payload. The other fields come from the payload, with text
 * values escaped by quoted. The selection asks for the order summary, the per-transfer results and
 * the tryWithOtherBank alternatives. A loading result is treated as a failure, because the call
 * expects a finished answer.
 */
package com.renreren.shared.domain.dmt.transfer

import com.renreren.model.ConfirmAmount
import com.renreren.model.DmtTransferCommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import api2.SessionPreferences
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

class ConfirmAmountUseCase(
    private val preferenceStorage: SessionPreferences,
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<DmtTransferCommonPayload, ConfirmAmount>(dispatcher) {

    override suspend fun execute(parameters: DmtTransferCommonPayload): ConfirmAmount {
        // first() suspends until each preference flow emits once and then stops collecting, so the
        // ids are the stored values at call time; parameters.mid and parameters.userId are not
        // used here.
        val main_user_id = preferenceStorage.mid.first()
        val user_id = preferenceStorage.userId.first()
        // Unlike the bare ids, amount and the security pin are escaped and quoted, while
        // transactionCharges and transferList are appended as raw toString text, so their string
        // form must already suit the query syntax.
        val named_arguments = "(ma_user_id:" +
                main_user_id + ",userid:" +
                user_id +
                ",mobile_number:\"" +
                quoted(parameters.mobileNumber) + "\"" +
                ",bene_mobile_number:\"" +
                quoted(parameters.beneMobileNumber) + "\"" +
                ",uic:\"" +
                quoted(parameters.uic) + "\"" +
                ",sessionRQ: \"" +
                quoted(parameters.sessionRQ) + "\"" +
                ",amount:\"" +
                quoted(parameters.amount) + "\"" +
                ",transfer_mode:" +
                parameters.transferMode +
                ",aggregator_order_id: \"" +
                quoted(parameters.aggregatorOrderId) + "\"" +
                ",ma_beneficiaries_id:" +
                parameters.maBeneficiariesId +
                ",ma_bank_type_id:" +
                parameters.maBankTypeId +
                ",transaction_charges:" +
                parameters.transactionCharges +
                ",transfer_list:" +
                parameters.transferList +
                ",security_pin:\"" +
                quoted(parameters.pin) + "\"" + ")"

        // Nested braces select sub-objects: transfersData holds one entry per transfer leg, and
        // tryWithOtherBank lists other banks with their limits and transfer modes.
        val returning_fields = "{status,message,respcode,orderid,amount,addedon,beneficiary_name,account_number,bank_name,uic,mobile_number," +
                "transaction_charges,transaction_status,remitter_name,merchant_name,transaction_id,net_amount,bank_logo,agent_bank_name,agent_id," +
                "ma_transaction_master_id,transfersData{transfer_status,ma_transfers_id,utr_number,addedon,bank_charges,transfer_amount,total_amount," +
                "bank_response,transfer_mode,agent_bank_name,bank_logo},tryWithOtherBank{bank_name,bank_logo,dailyLimit,monthlyLimit," +
                "transfer_mode{ma_bank_type_id,transaction_type,priority}}}"
        val response = repository.confirmAmount(
            Payload(named_arguments, returning_fields, "confirmAmount", true)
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
     * Doubling backslashes first keeps the escapes added for quotes and line breaks intact, for
     * example a\b becomes a\\b.
     */
    private fun quoted(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
