/*
 * Issues a tag for a customer's vehicle. execute packs the IssueTagPayload into one issueTagV2
 * argument list, sends it through repository.fetchIssueDetails, and returns the issue details or
 * throws. Unlike the lookup requests, this one is flagged mutation = true.
 */
package valmebex

import com.renreren.model.TaltaZoIssueDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import javax.inject.Inject
import app.usecase.CoroutineUseCase

class TaltazoIssueTagUseCase @Inject constructor(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<IssueTagPayload, TaltaZoIssueDetails>(dispatcher) {

    override suspend fun execute(param: IssueTagPayload): TaltaZoIssueDetails {
        // String fields are quoted and escaped, while customerId, masterId, tagType and uploadId
        // go in bare. chasis_number, vehicle_make_model and vehicle_color are always sent as empty
        // quoted strings. A null field value arrives as "null" in quotes, because escapeArg calls
        // toString on it.
        val payload = "(ma_user_id:${param.mid},userid:${param.userId},custid:${param.customerId}," +
                "ma_ft_customer_master_id:${param.masterId},vrn_number:\"${escapeArg(param.vrn)}\"," +
                "request_number:\"${escapeArg(param.requestNumber)}\",aggregator_order_id:\"${escapeArg(param.orderId)}\"," +
                "product_master_id: \"${escapeArg(param.productMasterId)}\",filter_type:${param.tagType}," +
                "filter_value:\"${escapeArg(param.filterValue)}\",chasis_number:\"\",min_balance:\"${escapeArg(param.minimumBalance)}\"," +
                "vehicle_make_model:\"\",vehicle_color:\"\",reg_date:\"${escapeArg(param.registerDate)}\"," +
                "mobile_number:\"${escapeArg(param.mobileNumber)}\",docNo:\"${escapeArg(param.docNo)}\"," +
                "attachment:\"${escapeArg(param.attachment)}\",uploadid:${param.uploadId},engineNo:\"${escapeArg(param.engineNo)}\"," +
                "security_pin:\"${escapeArg(param.pin)}\")"
        // The selection lists the fee, balance and transaction fields requested back for the
        // issued tag.
        val request = Payload(
            query = payload,
            response =
                "{status,message,respcode,customer_name,customer_mobile,bank_name,aggregator_order_id,vrn," +
                        "issue_fee,chasis_no,security_fee,min_bal,initial_bal,tagId,transaction_time,transaction_reason," +
                        "cch,product_name,transaction_status,ma_transaction_master_id}",
            function = "issueTagV2",
            mutation = true,
        )
        // Error rethrows unchanged and Loading is raised as AppException, so execute returns only
        // on Success.
        return when (val result = repository.fetchIssueDetails(request)) {
            is Result.Error -> throw result.exception
            is Result.Success -> result.data
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Escaping runs backslash first, so each quote becomes exactly \" and each newline becomes \n.
     */
    private fun escapeArg(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
