/*
 * Fetches one page of bill payment providers: it checks the offset, builds a query string from the
 * payload's ids, provider name, limit and offset, sends it with a field selection to the
 * repository, and returns the response or throws the failure.
 */
package app.bbps

import app.bbps.repository.BbpsRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.BillPaymentProviderPayload
import com.renreren.model.BillPaymentProvidersRes
import com.renreren.shared.result.Action
import com.renreren.shared.result.ActionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class BillPaymentProvidersUseCase(
        private val repository: BbpsRepository,
        dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<BillPaymentProviderPayload, BillPaymentProvidersRes>(dispatcherProvider) {
    override suspend fun execute(payload: BillPaymentProviderPayload): BillPaymentProvidersRes {
        // Offsets above 80 are refused with an IGNORE_ERROR and NO_DATA status; with limit 20 that
        // allows offsets 0 through 80, five pages.
        if (payload.offset > 80) throw AppException(
                message = "Something went wrong",
                status = ActionStatus(
                        status = Status.IGNORE_ERROR,
                        action = Action.NO_DATA
                )
        )

        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled again; a"b becomes a\"b, safe inside the quoted provider_name below.
        val providerName = payload.providerName.toString()
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
        // Only provider_name is quoted; the numeric ids, limit and offset are inserted as bare
        // values.
        val command: String = "(ma_user_id:${payload.maUserId}," +
                "userid:${payload.userId}," +
                "utility_id:${payload.utilityId}," +
                "provider_name:\"${providerName}\"," +
                "limit:${payload.limit}," +
                "offset:${payload.offset})"
        // This local payload shadows the parameter for the rest of the method; the response string
        // names the fields the server should return, including nextFlag used for paging.
        val payload = Payload(
                query = command,
                response = "{status, message, respcode, providers_data_json{BILLER_MASTER_ID,provider_name,provider_id,fields_validation,biller_logo,biller_bill_copy,check_amount_req,raw_fields{name,validation,postKey,type},utility_id,partial_pay,show_mobile,payment_methods{autopay_allowed,min_limit,paylater_allowed,payment_method},action_type},providers_count, nextFlag}",
                function = "getBillPaymentProviders",
                mutation = false
        )

        // Loading is treated as a failure, so callers only ever get data or an exception.
        return when (val result = repository.getBillPaymentProviders(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
