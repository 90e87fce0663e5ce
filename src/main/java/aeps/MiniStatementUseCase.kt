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
            append("remarks:\"${params.remarks}\",")
            append("mobile_number:\"${params.mobileNumber}\",")
            append("customer_name:\"${params.customerName}\",")
            append("customer_aadhaar:\"${params.customerAadhaar}\",")
            append("captureResponse:\"${params.captureResponse ?: ""}\",")
            append("cardnumberORUID:\"${params.cardnumberORUID ?: ""}\",")
            append("languageCode:\"${params.languageCode}\",")
            append("latitude:\"${params.latitude}\",")
            append("longitude:\"${params.longitude}\",")
            append("mobileNumber:\"${params.mobileNumberOne}\",")
            append("paymentType:\"${params.paymentType}\",")
            append("requestRemarks:\"${params.requestRemarks}\",")
            append("timestamp:\"${params.timestamp}\",")
            append("aggregator_order_id:\"${params.aggregatorOrderId}\",")
            append("transactionType:\"${params.transactionType}\",")
            append("merchantUserName:\"${params.merchantUserName}\",")
            append("merchantPin:\"${params.merchantPin}\",")
            append("subMerchantId:\"${params.subMerchantId}\",")
            append("call_type:\"${params.callType}\",")
            append("email:\"${params.email}\",")
            append("bank_name:\"${params.bankName}\",")
            append("privatekey:\"${params.privatekey}\",")
            append("checksum:\"${params.checksum}\",")
            append("mer_dom:\"${params.merDom?.replace("\n" , "")}\"")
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

    private class UnstructuredListType : a_2<ArrayList<String>>()
}
