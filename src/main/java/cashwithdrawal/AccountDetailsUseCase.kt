/*
 * Fetches a user's saved bank accounts through the cash-withdrawal service and gives each one
 * display initials. execute builds a Payload for fetchAccountDetails listing the fields to return,
 * and sends it to getAccountDetails. It then unwraps the Result: errors are rethrown, and a
 * Loading result becomes an AppException.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.interceptor.StringUtils
import app.usecase.CoroutineUseCase
import com.renreren.model.CWAccountDetailsRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class AccountDetailsUseCase(
    private val repository: CashWithdrawalService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, List<CWAccountDetailsRes>>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<Int, Int>): List<CWAccountDetailsRes> {
        // The pair is read as (maUserId, userId) in that order, so callers must pack it the same
        // way.
        val (maUserId, userId) = parameters
        val payload = Payload(
            query = "(ma_user_id:${maUserId},userid:${userId})",
            response = "{ma_business_profiles_bank_id,ma_user_id,account_no,account_name,account_type,bank_name,ifsc_code,upi_address}",
            function = "fetchAccountDetails",
            mutation = false
        )
        return when (val result = repository.getAccountDetails(payload)) {
            is Result.Success -> {
                // onEach sets each item's dpText in place and returns the same list, so an empty
                // list passes through unchanged.
                result.data.onEach { data ->
                    data.dpText = StringUtils.getInitials(data.accountName)
                }
            }

            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}
