/*
 * Wraps four UserApi calls in suspend functions that run each call through the inherited execute
 * and unwrap the Result it gives back. Every method takes the same path: a Success holding a
 * ResultData is rewrapped as a Success of the inner data, an Error is rethrown as its exception,
 * and any other Result becomes an AppException. Callers therefore get either a Success or a thrown
 * exception.
 */
package app.pin3

import api2.RemoteRepository
import api2.UserApi
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResponse
import com.renreren.model.pin.SecurityQuestionData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

/**
 * The coroutine context holder goes only to the RemoteRepository constructor, while dataSource is
 * the UserApi that every method calls.
 */
class DefaultPinRepository(
    private val dataSource: UserApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), PinRepository {


    override suspend fun validateSecurityQuestions(payload: Payload): Result<CommonResponse> {
        val result= execute{dataSource.updateSecurityQuestions(payload)}
       return when(result)
        {
            is Result.Success-> Result.Success((result.data as ResultData<CommonResponse>).data)
            is Result.Error->{throw result.exception}
            else -> {throw AppException("Internet is not available")}
        }
    }

    override suspend fun resend(payload: Payload): Result<CommonResponse> {
        val result= execute{dataSource.updateProfile(payload)}
        return when(result)
        {
            is Result.Success-> Result.Success((result.data as ResultData<CommonResponse>).data)
            is Result.Error->{throw result.exception}
            else -> {throw AppException("Internet is not available")}
        }
    }

    override suspend fun securityQuestions(payload: Payload): Result<SecurityQuestionData> {
        val result= execute{dataSource.fetchSecurityQuestions(payload)}
        return when(result)
        {
            is Result.Success-> Result.Success((result.data as ResultData<SecurityQuestionData>).data)
            is Result.Error->{throw result.exception}
            else -> {throw AppException("Internet is not available")}
        }
    }

    /**
     * Returns the inner data of the resetUserPin response, decided by the same three-way when as
     * the methods above.
     */
    override suspend fun sendOtp(payload: Payload): Result<CommonResponse> {
        val result= execute{dataSource.resetUserPin(payload)}
        return when(result)
        {
            is Result.Success-> Result.Success((result.data as ResultData<CommonResponse>).data)
            is Result.Error->{throw result.exception}
            else -> {throw AppException("Internet is not available")}
        }
    }
}
