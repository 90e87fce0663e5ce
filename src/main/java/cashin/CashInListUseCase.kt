/*
 * Requests one page of cash-in (evalue) entries for a user and returns the raw response model. The
 * response's nextFlag and evalueList are what CashInListSource uses to build pages.
 */
package cashin

import app.cashin2.CashInRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.GetCashInListPayload
import com.renreren.model.GetCashInListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import kotlinx.coroutines.CoroutineDispatcher

class CashInListUseCase(private val repository: CashInRepository, dispatcherProvider: CoroutineDispatcher) :
    CoroutineUseCase<GetCashInListPayload, GetCashInListRes>(dispatcherProvider) {
    override suspend fun execute(payload: GetCashInListPayload): GetCashInListRes {
        // With maUserId 7, limit 20 and offset 40, this builds
        // "(ma_user_id:7,limit:20,offset:40)".
        val filter = ("""(ma_user_id:${payload.maUserId},limit:${payload.limit},offset:${payload.offset})""")
        // trimIndent removes the shared indentation, but the field list keeps its line breaks.
        val resFields = """
        {status,respcode,message,nextFlag,evalueList
        {ma_request_money_id,profileid,ma_renreren_account_master,mode_of_payment,deposit_date,
        sender_account_number,sender_bank,sender_branch,evalue_amount,bank_tid,narration,
        receipt_path,mapped_date,mapped_bank,mapped_utr,record_status,bank_name,account_number,approve_status,comments,addedon}}   
    """.trimIndent()
        val method = "getEvalueListing"
        val renrerenPayload = Payload(query = filter, response = resFields, function = method, false)
        // Errors are rethrown rather than returned. CashInListSource still matches on a Result, so
        // it depends on the use-case base class to wrap the outcome.
        return when (val result = repository.getCashInList(renrerenPayload)) {
            is com.renreren.shared.result.Result.Success -> {
                result.data
            }

            is com.renreren.shared.result.Result.Error -> {
                throw result.exception
            }

            is com.renreren.shared.result.Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
