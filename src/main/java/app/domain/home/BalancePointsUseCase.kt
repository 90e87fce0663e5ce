/*
 * Fetches the user's balances with one getAllBalance request and caches the main and today's
 * amounts in the local database before returning them. The Pair parameter supplies both ids, and
 * its second value is also set as the Crashlytics user id, so crash reports carry it. Nothing is
 * written to the database when the request fails.
 */
package app.domain.home

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.home.ApiService
import app.home.data.Balance
import app.usecase.CoroutineUseCase
import com.renreren.model.home.BalancePoints
import com.renreren.shared.data.db.AppDatabase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BalancePointsUseCase(
    private val repository: ApiService,
    private val appDatabase: AppDatabase,
    private val crashlytics: FirebaseCrashlytics,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, BalancePoints>(dispatcher) {

    // parameters: first = user id, second = merchant id
    override suspend fun execute(parameters: Pair<Int, Int>): BalancePoints {
        // This runs before the request, so a crash during the request is already tagged with this
        // id.
        crashlytics.setUserId(parameters.second.toString())
        val payload = Payload(
            query = "(ma_user_id: ${parameters.second},userid:${parameters.first},maStatusForGetBalance:ACTUAL,getBalance:true, getTodaysBalance:true,getMonthBalance:true,from_date: \"\",to_date: \"\")",
            response = "{status,message,respcode,action_code,getBalanceAmount,getTodaysBalanceAmount,getMonthBalanceAmount,getOtherBalanceAmount}",
            function = "getAllBalance",
            mutation = false
        )
        return when (val result = repository.fetchBalancePoints(payload)) {
            is Result.Success -> {
                // Only balance and dayBalance are copied into the Balance row. The whole
                // BalancePoints object still goes back to the caller.
                appDatabase.bankDao().insert(
                    Balance(balanceAmount = result.data.balance, todayBalance = result.data.dayBalance)
                )
                result.data
            }
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
