/*
 * Checks a tag's status by putting mid, userId and payload.data, sent as vrn, into a
 * checkTagStatus read query. It calls fetchTagStatus and returns the TagStatus or throws.
 */
package valmebex

import com.renreren.model.CommonPayload
import com.renreren.model.TagStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import app.usecase.CoroutineUseCase

class TaltazoTagCheckUseCase(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider) : CoroutineUseCase<CommonPayload<String>, TagStatus>(dispatcher) {

    override suspend fun execute(payload: CommonPayload<String>): TagStatus {
        // payload.data is quoted but inserted as is. For data AB12 with mid 3 and userId 7 the
        // query is (ma_user_id:3,userid:7,vrn:"AB12").
        val criteria = StringBuilder().append("(ma_user_id:${payload.mid},userid:${payload.userId},vrn:\"${payload.data}\")")
            .toString()

        val request = Payload(
            query = criteria,
            response = "{status,message,respcode,reg_date,ma_ft_customer_master_id,cust_id,mobile_number,vehicle_status,available_bal,vrn,veh_class,veh_desc,customer_type,cust_id,customer_name,tagId}",
            function = "checkTagStatus",
            mutation = false)

        // Error rethrows the repository's exception, and Loading becomes a generic AppException.
        return when (val fetch = repository.fetchTagStatus(request)) {
            is Result.Success -> fetch.data
            is Result.Error -> throw fetch.exception

            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
