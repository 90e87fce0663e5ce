/*
 * Turns each repository request, given as a Payload, into one TaltazoApi call and a typed Result
 * for the TaltazoRepository interface. Every method follows the same path: the call is handed to
 * the inherited execute, the returned Result is inspected, and either the inner ResultData payload
 * is re-wrapped in Result.Success or an exception is thrown. The only state is the injected
 * dataSource, so the methods are independent and can be called in any order.
 */
package taltazo

import api2.TaltazoApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CheckBarcode
import com.renreren.model.CheckCustomer
import com.renreren.model.CommonResponse
import com.renreren.model.TaltaZoIssueDetails
import com.renreren.model.TaltazoAmount
import com.renreren.model.BrilaVex
import com.renreren.model.TaltazoRequestOTP
import com.renreren.model.ProductList
import com.renreren.model.TagStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

/**
 * Every method runs its TaltazoApi call through execute from RemoteRepository, then unwraps the
 * ResultData envelope. A Result.Error is never returned; failures come out as exceptions, so
 * callers must catch them rather than branch on the Result.
 */
class DefaultFastRepository(private val dataSource: TaltazoApi, caller: CoroutineContextHolder) : RemoteRepository(caller), TaltazoRepository {

    override suspend fun fetchIssueDetails(payload: Payload): Result<TaltaZoIssueDetails> {
        // The API call is passed as a lambda, so execute decides how and when it runs; what comes
        // back is a Result whose data is still untyped.
        val result = execute { dataSource.getTaltazoIssueDetails(payload) }
        if (result is Result.Success) {
            // The data must be a ResultData, or the cast throws ClassCastException, which is not
            // caught here. Only its inner data field reaches the caller, inside a new
            // Result.Success.
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            // The exception held by the Error is rethrown as it is, so the caller sees its
            // original type and message.
            throw result.exception
        } else {
            // Any Result that is neither Success nor Error ends here. The message is always the
            // same fixed text, whatever the actual cause.
            throw AppException("Internet is not available")
        }
    }

    /**
     * Same unwrap-or-throw rule as fetchIssueDetails, applied to the customer check call.
     */
    override suspend fun checkCustomer(payload: Payload): Result<CheckCustomer> {
        val result = execute { dataSource.checkTaltazoCustomer(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * Returns the same CheckCustomer type as checkCustomer and lookupCustomer, but goes through a
     * different endpoint.
     */
    override suspend fun verifyCustomer(payload: Payload): Result<CheckCustomer> {
        // The payload goes to dataSource.lookupTaltazoCustomer, which is not the call that
        // checkCustomer or lookupCustomer uses.
        val result = execute { dataSource.lookupTaltazoCustomer(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * Despite the method name, the payload is sent to dataSource.verifyTaltazoOtp, and the
     * unwrapped data is typed as the generic CommonResponse.
     */
    override suspend fun submitRequest(payload: Payload): Result<CommonResponse> {
        val result = execute { dataSource.verifyTaltazoOtp(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * The payload goes to dataSource.requestTaltazoOtp, and the unwrapped data comes back as a
     * TaltazoRequestOTP.
     */
    override suspend fun requestOtp(payload: Payload): Result<TaltazoRequestOTP> {
        val result = execute { dataSource.requestTaltazoOtp(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * The payload is sent to dataSource.getTaltazoAmount, and the inner data is returned as a
     * TaltazoAmount.
     */
    override suspend fun fetchAmount(payload: Payload): Result<TaltazoAmount> {
        val result = execute { dataSource.getTaltazoAmount(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * The payload is sent to dataSource.getTaltazoTagStatus, and the inner data is returned as a
     * TagStatus.
     */
    override suspend fun fetchTagStatus(payload: Payload): Result<TagStatus> {
        val result = execute { dataSource.getTaltazoTagStatus(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * The payload is sent to dataSource.checkTaltazoBarcode, and the inner data is returned as a
     * CheckBarcode.
     */
    override suspend fun checkBarcode(payload: Payload): Result<CheckBarcode> {
        val result = execute { dataSource.checkTaltazoBarcode(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * This is the third method that yields CheckCustomer. Here the payload goes to
     * dataSource.searchTaltazoCustomer.
     */
    override suspend fun lookupCustomer(payload: Payload): Result<CheckCustomer> {
        val result = execute { dataSource.searchTaltazoCustomer(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * The payload is sent to dataSource.getTaltazoProducts, and the inner data is returned as a
     * ProductList.
     */
    override suspend fun fetchProductList(payload: Payload): Result<ProductList> {
        val result = execute { dataSource.getTaltazoProducts(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }

    /**
     * The payload is sent to dataSource.rechargeTaltazo, and the inner data is returned as a
     * BrilaVex.
     */
    override suspend fun recharge(payload: Payload): Result<BrilaVex> {
        val result = execute { dataSource.rechargeTaltazo(payload) }
        if (result is Result.Success) {
            return Result.Success((result.data as ResultData).data)
        } else if (result is Result.Error) {
            throw result.exception
        } else {
            throw AppException("Internet is not available")
        }
    }
}
