/*
 * Fetches one page of khata records. It reads the current user ids from session preferences and
 * builds an argument string and a field selection for the getKhataList function. It returns the
 * repository's data, or throws when the call fails.
 */
package khata.list

import api.KhataApi
import api2.SessionPreferences
import app.usecase.CoroutineUseCase
import com.renreren.model.GetKhataList
import com.renreren.model.KhataListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlinx.coroutines.flow.first

class KhataListUseCase(
    private val repository: KhataApi,
    private val preferenceStorage: SessionPreferences,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<KhataListPayload, GetKhataList>(dispatcherProvider) {
    /**
     * first() takes the current value of each preference flow and suspends until one is emitted.
     */
    override suspend fun execute(parameters: KhataListPayload): GetKhataList {
        val ma_user_id = preferenceStorage.mid.first()
        val userid = preferenceStorage.userId.first()

        // Ids, offset, limit and filter type go into the string without quotes or escaping.
        val fetchpayload =
            "(ma_user_id:${ma_user_id},userid:${userid},offset:${parameters.offset},limit:${parameters.limit},filtertype:${parameters.filterType})"
        val finalpayload = Payload(
            fetchpayload,
            "{status, message,respcode,nextFlag,khatadata{name,ma_kb_account_master_id,ma_user_id,userid,business_name,mobile,addedon}}",
            function = "getKhataList",
            mutation = false
        )
        // An Error rethrows the repository's exception. Loading is treated as a failure, so
        // execute only returns when data is present.
        when (val res = repository.getKhataList(finalpayload)) {
            is Result.Success -> return res.data
            is Result.Error -> {
                throw res.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
