/*
 * Loads the retailers with balance under a distributor. It reads the current user id from
 * SessionPreferences, puts a filter string, a field selection and the operation name into a
 * Payload, and then unwraps the repository Result into the list or an exception.
 */
package distributor

import api2.SessionPreferences
import app.dratevan.DrateVanRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.RetailersWithBalance
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class RetailersWithBalanceUseCase(
    private val repository: DrateVanRepository,
    private val preference: SessionPreferences,
    dispatcherProvider: CoroutineDispatcher
) :
    CoroutineUseCase<String, List<RetailersWithBalance>>(
        dispatcherProvider
    ) {

    override suspend fun execute(parameters: String): List<RetailersWithBalance> {
        val userId = preference.getUserId().first()
        // Values are inserted without quoting; for example user id 42 and parameters "7" give
        // "(ma_user_id: null,userid: 42,distributorid: 7)".
        val filterData = "(ma_user_id: null,userid: $userId,distributorid: $parameters)"
        val payload = Payload(filterData, FIELDS, GET_RETAILERS_WITH_BALANCE, false)

        // A Loading result counts as a failure and becomes an AppException, so callers get either
        // the list or an exception.
        return when (val result = repository.getRetailersWithBalance(payload)) {
            is Result.Success -> result.data.distributorData
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }

    }

    companion object {
        private const val GET_RETAILERS_WITH_BALANCE = "getRetailersWithBalance"
        private const val FIELDS =
            "{status,respcode,message,action_code,distributor_data {profileid,firstname,lastname,company,amount,mobile_id}}"
    }

}
