/*
 * Fetches one page of passbook entries. execute assembles a query from the ids, optional date and
 * transaction filters, and the offset and limit. It sends the query through
 * GoldService.getPassbook and returns the PassbookData unchanged, including its nextFlag.
 */
package app.gold.passbook

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.GoldGetPassbookPayload
import com.renreren.model.PassbookData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldPassBookUseCase(
    private val repository: GoldService,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<GoldGetPassbookPayload, PassbookData>(dispatcher) {

    override suspend fun execute(parameters: GoldGetPassbookPayload): PassbookData {
        // The clause appears only when dateFrom is non-empty. dateTo is then added without its own
        // check, so A and B give date_from: "A",date_to: "B", with a trailing comma for the next
        // clause.
        val date = if (!parameters.dateFrom.isNullOrEmpty())
            "date_from: \"${escapeQuoted(parameters.dateFrom)}\",date_to: \"${escapeQuoted(parameters.dateTo)}\","
        else
            ""
        val transactionId = if (!parameters.transactionId.isNullOrEmpty())
            "transaction_id: \"${escapeQuoted(parameters.transactionId)}\","
        else
            ""
        // With no filters the query is (ma_user_id:M,userid:U,
        // extCustomerId:"E",offset:0,limit:L,is_mobile: true). Empty clauses add nothing, and
        // offset and limit are always present.
        val payload = Payload(
            query =
            StringBuilder("(ma_user_id:")
                .append(parameters.mid)
                .append(",userid:")
                .append(parameters.userId)
                .append(", extCustomerId:\"")
                .append(parameters.extCustomerId)
                .append("\",")
                .append(date)
                .append(transactionId)
                .append("offset:")
                .append(parameters.offset)
                .append(",limit:")
                .append(parameters.limit)
                .append(",is_mobile: true)").toString(),
            response = "{status,respcode,message,nextFlag,passbookList{ma_user_id,userid,buy_type,ext_customer_id,transaction_type,transaction_status,gold_weight_in_grams,createdon,orderid,gold_order_id,gold_order_no,total_amount}}",
            function = "getPassbookData",
            mutation = false
        )

        // Error and Loading are thrown rather than returned.
        return when (val result = repository.getPassbook(payload = payload)) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> {
                result.data
            }
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so a"b becomes a\"b. The reverse order
     * would double the added backslash. A null value stays null.
     */
    private fun escapeQuoted(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")
}
