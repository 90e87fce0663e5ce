package aeps

import app.usecase.CoroutineUseCase

import com.renreren.model.aeps.DoTransactionPayload
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher as z_2

import com.google.gson.Gson as h_2

import aeps.service.AepsService

import com.google.gson.reflect.TypeToken as a_2

import java.util.ArrayList

/**
 * UseCase for Mini Statement transaction.
 */
class MiniStatementUseCase(
    private val repository: AepsService,
    private val gson: h_2,
    dispatcher: z_2
) : CoroutineUseCase<DoTransactionPayload, MiniStatementResp>(dispatcher) {

    override suspend fun execute(params: DoTransactionPayload): MiniStatementResp {
        val requestString = buildString {
            append("(")
            append("ma_user_id:${params.maUserId},")
            append("userid:${params.userid},")
            append("remarks:\"${q(params.remarks)}\",")
            append("mobile_number:\"${q(params.mobileNumber)}\",")
            append("customer_name:\"${q(params.customerName)}\",")
            append("customer_aadhaar:\"${q(params.customerAadhaar)}\",")
            append("captureResponse:\"${q(params.captureResponse ?: "")}\",")
            append("cardnumberORUID:\"${q(params.cardnumberORUID ?: "")}\",")
            append("languageCode:\"${q(params.languageCode)}\",")
            append("latitude:\"${q(params.latitude)}\",")
            append("longitude:\"${q(params.longitude)}\",")
            append("mobileNumber:\"${q(params.mobileNumberOne)}\",")
            append("paymentType:\"${q(params.paymentType)}\",")
            append("requestRemarks:\"${q(params.requestRemarks)}\",")
            append("timestamp:\"${q(params.timestamp)}\",")
            append("aggregator_order_id:\"${q(params.aggregatorOrderId)}\",")
            append("transactionType:\"${q(params.transactionType)}\",")
            append("merchantUserName:\"${q(params.merchantUserName)}\",")
            append("merchantPin:\"${q(params.merchantPin)}\",")
            append("subMerchantId:\"${q(params.subMerchantId)}\",")
            append("call_type:\"${q(params.callType)}\",")
            append("email:\"${q(params.email)}\",")
            append("bank_name:\"${q(params.bankName)}\",")
            append("privatekey:\"${q(params.privatekey)}\",")
            append("checksum:\"${q(params.checksum)}\",")
            append("mer_dom:\"${q(params.merDom?.replace("\n" , ""))}\"")
            append(")")
        }

        val requestedFields = "{status,message,respcode,rrn,uidaiAuthCode,terminalId," +
                "orderid,bank_balance,customer_name,customer_mobile,customer_aadhaar," +
                "transaction_time,bank_name,structure_type,lastrecord_unstructured," +
                "lastrecord{Date,Mode,Type,Amount}}"

        val payload = Payload(
            query = requestString,
            response = requestedFields,
            function = "doAepsTransaction",
            mutation = true
        )

        return when (val result = repository.fetchMiniStatement(payload)) {
            is Result.Success -> {
                result.data.lastRecordUnstructured?.let {
                    try {
                        result.data.unStructuredList = gson.fromJson<ArrayList<String>>(it, UnstructuredListType().type) as ArrayList<String>
                    }catch (e : Exception ){
                      e.printStackTrace()
                    }
                }
                result.data
            }
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun q(v: Any?): String =
        v.toString().replace("\\", "\\\\").replace("\"", "\\\"")

    private class UnstructuredListType : a_2<ArrayList<String>>()
}
