/*
 * Builds a transactionDetails query from the payload's filters and the stored session ids, then
 * sends it through TransactionApi and returns the TransactionHistory or throws. Each non-empty
 * text filter becomes a quoted, escaped argument, while type and status go in bare. Null or empty
 * filters add nothing. The page size is fixed at 10, which matches the offset step
 * TransactionHistorySource uses for its keys.
 */
package app.transaction

import kotlinx.coroutines.flow.first
import app.transaction2.TransactionApi
import app.usecase.CoroutineUseCase
import api2.SessionPreferences
import com.renreren.model.TransactionHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class TransactionHistoryListUseCase(
    private val repository: TransactionApi,
    private val preferenceStorage: SessionPreferences,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<TransactionHistoryPayload, TransactionHistory>(dispatcher) {

    override suspend fun execute(params: TransactionHistoryPayload): TransactionHistory {
        val offset = params.offset
        // first() takes the current stored value of each flow, suspending until one is emitted.
        val mid = preferenceStorage.mid.first()
        val userId = preferenceStorage.userId.first()

        //language=graphql
        val txn = params.transactionId?.ifEmpty { null }?.let { ",aggregator_order_id:\"${it.escapeQuoted()}\"" }.orEmpty()
        val mob = params.phone?.ifEmpty { null }?.let { ",mobile_number:\"${it.escapeQuoted()}\"" }.orEmpty()
        val ben = params.beneficiary?.ifEmpty { null }?.let { ",bene_account_name:\"${it.escapeQuoted()}\"" }.orEmpty()
        val account = params.accountNumber?.ifEmpty { null }?.let { ",bene_account_number:\"${it.escapeQuoted()}\"" }.orEmpty()
        // Unlike the filters above, type and status are inserted as given, without quotes.
        val transactionTypes = params.transactionType?.ifEmpty { null }?.let { ",transaction_type :$it" }.orEmpty()
        val transactionStatus = params.transactionStatus?.ifEmpty { null }?.let { ",transaction_status :$it" }.orEmpty()
        // Optional parts always follow userid in this fixed order. For example, offset 20 with
        // only phone set ends with userid:<id>,mobile_number:"<phone>".
        val queryString = "(offset:$offset,dateto:\"${params.toDate}\",limit:10,ma_user_id:$mid,datefrom:\"${params.fromDate}\",userid:$userId$txn$mob$ben$account$transactionTypes$transactionStatus)"
        val responseType =
            """{status,respcode,message,nextFlag,transactionList{bank_name,ma_user_id,aggregator_txn_id,aggregator_order_id,transaction_status,amount,addedon,transaction_type,ma_transaction_master_id,mobile_number,lts_flag,receipt_flag}}"""
        val payload = Payload(queryString, responseType, "transactionDetails", mutation = false)

        // Loading carries no data to return, so it is turned into an AppException just like an
        // error.
        return when (val response = repository.getTransactionHistory(payload)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}

// Escapes characters that would end a quoted value inside the query
private fun String.escapeQuoted(): String = replace("\\", "\\\\").replace("\"", "\\\"")
