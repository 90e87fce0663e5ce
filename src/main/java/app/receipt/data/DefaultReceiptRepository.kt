/*
 * Fetches a receipt from the remote data source, running the call through the base repository's
 * execute. It returns the response's inner data field as Result.Success.
 */
package app.receipt.data

import api2.RemoteRepository as BaseRepository
import app.data.RemoteDataSource
import app.interceptor.CoroutineContextHolder as NetworkHelper
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultReceiptRepository(
    private val dataSource: RemoteDataSource,
    networkHelper: NetworkHelper

) : BaseRepository(networkHelper), ReceiptRepository {

    /**
     * Errors are rethrown rather than returned as Result.Error. Any other result, such as Loading,
     * becomes an AppException saying the internet is not available.
     */
    @Throws(AppException::class)
    override suspend fun fetchReceipt(payload: Payload) =
        when(val value = execute { dataSource.getReceipt(payload) }){
            is Result.Success -> Result.Success(value.data.data)
            is Result.Error -> {
                throw value.exception
            }
            else -> throw AppException("Internet is not available")
        }

}
