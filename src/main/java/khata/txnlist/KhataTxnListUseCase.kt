/*
 * Fetches one page of khata transactions. It combines the offset, limit and optional date range
 * from the payload with ids read from session preferences, then builds a query filter string and
 * field selection and calls the API. Each returned transaction date is rewritten in place from
 * yyyy-MM-dd to dd-MM-yyyy. API errors and loading states are thrown rather than returned.
 */
package khata.txnlist

import api.KhataApi
import api2.SessionPreferences
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.GetKhataTxnList
import com.renreren.model.KhataTxnListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first

class KhataTxnListUseCase(
    private val repository: KhataApi,
    private val preferenceStorage: SessionPreferences,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<KhataTxnListPayload, GetKhataTxnList>(dispatcherProvider) {

    override suspend fun execute(parameters: KhataTxnListPayload): GetKhataTxnList {
        val fDate = parameters.fromDate

        // Each first() suspends until the preference flow emits once and takes only that current
        // value.
        val maUserId = preferenceStorage.mid.first()
        val userId = preferenceStorage.userId.first()
        val offset = parameters.offset
        val limit = parameters.limit
        val tId = preferenceStorage.khataAccountId.first()
        val uuid = preferenceStorage.khataCustomerUuid.first()
        val tDate = parameters.toDate

        // The date range is added only when fromDate is non-empty, and toDate is then inserted as
        // it stands.
        val wheres = if (fDate?.isNotEmpty() == true) {
            "(ma_user_id:$maUserId,userid:$userId,offset:$offset,limit:$limit,ma_kb_account_master_id:$tId,uuid:\"$uuid\",datefrom:\"$fDate\",dateto:\"$tDate\")"
        } else {
            "(ma_user_id:$maUserId,userid:$userId,offset:$offset,limit:$limit,ma_kb_account_master_id:$tId,uuid:\"$uuid\")"
        }

        val payload = Payload(wheres,
            "{status, message,respcode,nextFlag,Transactiondata{ma_user_id,uuid,closing_balance,amount,credit_type,transaction_date,ma_kb_account_master_id,description,addedon,attachment,bill_no,ma_kb_transaction_master_id}}",
            "getTransactionList", false)

        // The returned object is changed in place and then returned, so callers receive the
        // reformatted dates.
        return when (val result = repository.getKhataTxnList(payload)) {
            is Result.Success -> result.data.apply {
                // Convert transaction dates from yyyy-MM-dd to dd-MM-yyyy
                transactiondata?.forEach { transaction ->
                    val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val targetFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    val date = originalFormat.parse(transaction.transactionDate)
                    transaction.transactionDate =
                        date?.let { targetFormat.format(it) } ?: transaction.transactionDate
                }
            }
            is Result.Error ->
                throw result.exception
            is Result.Loading ->
                throw AppException("Something went wrong")
        }
    }
}
