package insurance.data

import api2.InsuranceApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.AddInsuranceUserRes
import com.renreren.model.GetInsuranceCategory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * Unwraps the reply envelope; an error is thrown as its AppException, as the other repositories do.
 */
class DefaultInsuranceRepository(
    private val dataSource: InsuranceApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), InsuranceRepository {

    override suspend fun getInsuranceCategory(payload: Payload): Result<GetInsuranceCategory> =
        when (val res = execute { dataSource.getInsuranceCategory(payload) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }

    override suspend fun addInsuranceUser(payload: Payload): Result<AddInsuranceUserRes> =
        when (val res = execute { dataSource.addInsuranceUser(payload) }) {
            is Result.Success -> Result.Success(res.data.data)
            is Result.Error -> throw res.exception
            else -> throw AppException("Internet is not available")
        }
}
