/*
 * Fetches the list of bill payment utilities for a user: the query carries mid as ma_user_id and
 * userId as userid, the repository sends it, and the call returns utilityData or throws the
 * failure.
 */
package app.bbps

import app.bbps.repository.BbpsRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.BillPaymentUtilityRes
import com.renreren.model.CommonPayload
import com.renreren.model.UtilityData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class BillPaymentUtilityUseCase(
    private val repository: BbpsRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CommonPayload<Unit>, List<UtilityData>>(dispatcherProvider) {
    override suspend fun execute(payload: CommonPayload<Unit>): List<UtilityData> {
        val command = "(ma_user_id:${payload.mid},userid:${payload.userId})"
        // The local payload shadows the parameter; the response string asks for status fields and
        // each utility's key, value and icons.
        val payload = Payload(
            query = command,
            response = "{status,respcode,message,utility_data{key, value, app_icon, web_icon}}",
            function = "getBillPaymentUtility",
                mutation = false
        )
        // Both Error and Loading end in an exception, so a returned list always comes from a
        // success.
        return when (val result = repository.getBillPaymentUtility(payload)) {
            is Result.Success -> result.data.utilityData
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
