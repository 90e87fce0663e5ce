/*
 * Loads one page of points-ledger history. It merges the caller's filters with the stored session
 * ids into a pointsLedgerHistory query, sends it through the ledger, and returns the parsed
 * history or throws. Values placed inside quotes pass through escapeGraphQlString first.
 */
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
        val offset = query.offset
        val toDate = escapeGraphQlString(query.toDate)
        val limit = query.limit
        // first() suspends until each preference flow emits, so the ids are read again on every
        // call.
        val maUserId=preferenceStorage.mid.first()
        val fromDate=escapeGraphQlString(query.fromDate)
        val userId=preferenceStorage.userId.first()
        // Optional filters are only appended when set.
        val transactionTypeFilter=if (query.transactionType.isNullOrEmpty()) "" else ",transaction_type:${query.transactionType}"
        val modeFilter=if (query.mode.isNullOrEmpty()) "" else ",mode:${query.mode}"
        // The order id is quoted and escaped, while the type and mode filters go in as bare
        // values; a null or empty order id adds nothing.
        val orderIdFilter=if (query.transactionId.isNullOrEmpty()) "" else ",orderid:\"${escapeGraphQlString(query.transactionId)}\""
        val payload = Payload(
            query = "(offset:$offset, dateto:\"$toDate\", limit:$limit, ma_user_id:$maUserId, datefrom:\"$fromDate\", userid:$userId${transactionTypeFilter}${modeFilter}${orderIdFilter})",
            response = "{status,message,respcode,nextFlag,historyData{ma_user_id," +
                    "creditamount,debitamount,description,mode,description,orderid,amount," +
                    "addedon,transaction_type,balance}}",
            function = "pointsLedgerHistory",
            false
        )
        // Error rethrows the repository's exception and Loading becomes a generic AppException, so
        // callers get either data or a throw.
        return when (val response = repository.creditLedgerHistory(payload)) {
            is Result.Success -> response.data
            is Result.Error -> throw (response.exception)
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled first so that the escapes added after them are not doubled again;
     * for example a"b becomes a\"b. A null value becomes the text null through toString.
     */
    private fun escapeGraphQlString(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
