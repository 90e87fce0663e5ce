/*
 * Loads states through TaltazoStateApi. The call runs inside execute from RemoteRepository, a
 * successful Result is narrowed to the nested state list, and errors are rethrown.
 */
package taltazo

import api2.TaltazoStateApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResult
import com.renreren.model.State
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

internal class DefaultTaltazoStateRepository(
    private val dataSource: TaltazoStateApi,
    coroutineContextHolder: CoroutineContextHolder
) : TaltazoStateRepository,
    RemoteRepository(coroutineContextHolder) {

    @Throws(AppException::class)
    override suspend fun state(payload: Payload): Result<List<State>> {
        // The unchecked cast assumes the success data is a ResultData wrapping a CommonResult,
        // whose data.data is the list. Any other shape fails at runtime. Any outcome that is
        // neither Success nor Error is reported as no connectivity.
        return execute { dataSource.getTaltazoStates(payload) }.let { result ->
            @Suppress("UNCHECKED_CAST")
            when (result) {
                is Result.Success -> Result.Success((result.data as ResultData<CommonResult<List<State>>>).data.data)
                is Result.Error -> throw result.exception
                else -> throw AppException("Internet is not available")
            }
        }
    }
}
