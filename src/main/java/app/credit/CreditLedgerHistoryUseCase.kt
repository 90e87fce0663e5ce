package app.credit

import api2.SessionPreferences
import app.usecase.CoroutineUseCase
import com.renreren.model.CreditHistoryPayload
import com.renreren.model.CreditLedgerHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import credit.CreditLedger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class CreditLedgerHistoryUseCase(
    private val repository: CreditLedger,
    private val preferenceStorage: SessionPreferences,
    dispatcherProvider: CoroutineDispatcher
) :
    CoroutineUseCase<CreditHistoryPayload, CreditLedgerHistory>(dispatcherProvider) {
    override suspend fun execute(query: CreditHistoryPayload): CreditLedgerHistory {
        val p1 = query.offset
        val p2 = escapeGraphQlString(query.toDate)
        val p3 = query.limit
        val p4=preferenceStorage.retryCount.first()
        val p5=escapeGraphQlString(query.fromDate)
        val p6=preferenceStorage.lastSyncTime.first()
        // Optional filters are only appended when set.
        val p7=if (query.transactionType.isNullOrEmpty()) "" else ",transaction_type:${query.transactionType}"
        val p8=if (query.mode.isNullOrEmpty()) "" else ",mode:${query.mode}"
        val p9=if (query.transactionId.isNullOrEmpty()) "" else ",orderid:\"${escapeGraphQlString(query.transactionId)}\""
        val payload = Payload(
            query = "(offset:$p1, dateto:\"$p2\", limit:$p3, ma_user_id:$p4, datefrom:\"$p5\", userid:$p6${p7}${p8}${p9})",
            response = "{status,message,respcode,nextFlag,historyData{ma_user_id," +
                    "creditamount,debitamount,description,mode,description,orderid,amount," +
                    "addedon,transaction_type,balance}}",
            function = "pointsLedgerHistory",
            false
        )
        return when (val response = repository.creditLedgerHistory(payload)) {
            is Result.Success -> response.data
            is Result.Error -> throw (response.exception)
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun escapeGraphQlString(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
