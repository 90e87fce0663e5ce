/*
 * Adapts MerchantApi calls to the ApiService contract by running each one inside the inherited
 * execute and turning its Result into a plain success value. Every override has the same shape:
 * one dataSource call in the execute block, then a three-way when that unwraps the response's
 * inner data into a new Result.Success. The two failure branches throw, so callers only ever get
 * Success back and must catch exceptions. The class keeps no state besides the injected
 * dataSource, so the methods can be called in any order. Because the when block is repeated in
 * each method, a change to error handling has to be made in every one.
 */
package app.home

import api2.MerchantApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResponse
import com.renreren.model.DocumentTypeResponse
import com.renreren.model.Home
import com.renreren.model.MakeTransactionInfo
import com.renreren.model.UserProfile
import com.renreren.model.home.BalancePoints
import com.renreren.model.home.BtQrData
import com.renreren.model.home.RelationShips
import com.renreren.model.home.UPIData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * Keeps the MerchantApi it calls and passes contextHolder straight to RemoteRepository without
 * holding its own reference.
 */
class DefaultHomeRepository(
    private val dataSource: MerchantApi,
    contextHolder: CoroutineContextHolder
) : RemoteRepository(contextHolder), ApiService{

    override suspend fun fetchHome(payload: Payload): Result<Home> {
        // The block passed to execute makes the only remote call in this method, and its Result is
        // matched right below.
        val response = execute {
            dataSource.getHome(payload)
        }

        return when (response) {
            is Result.Success -> {
                // response.data is the response envelope and its own data field is the Home, so
                // the envelope is dropped and only the inner value is wrapped again.
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                // Rethrowing here means this function never returns an Error, and a failed call
                // reaches the caller as a thrown exception.
                throw response.exception
            }

            else -> {
                // Any Result case other than Success or Error also throws, with the fixed
                // "Internet is not available" message, whatever the response held.
                throw AppException("Internet is not available")
            }
        }

    }

    override suspend fun submitRequest(payload: Payload): Result<CommonResponse> {
        val response = execute {
            // submitRequest sends activateQr, so the method name does not say which endpoint is
            // hit, and this line is where to check.
            dataSource.activateQr(payload)

        }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun confirmRequest(payload: Payload): Result<CommonResponse> {
        val response = execute {
            // confirmRequest sends logUserAction and unwraps a CommonResponse in the same way.
            dataSource.logUserAction(payload)

        }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun postAction(payload: Payload): Result<CommonResponse> {
        val response = execute {
            // postAction sends createTransaction and returns its inner CommonResponse.
            dataSource.createTransaction(payload)

        }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchBtQrData(payload: Payload): Result<BtQrData> {
        val response = execute {
            // Uses the same unwrap-or-throw steps as fetchHome, typed to BtQrData.
            dataSource.getBtQrData(payload)

        }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchBalancePoints(payload: Payload): Result<BalancePoints> {
        val response = execute {
            // Returns only the inner BalancePoints, and failures throw just as in the other
            // methods.
            dataSource.getBalancePoints(payload)

        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun cancelRequest(payload: Payload): Result<CommonResponse> {
        val response = execute {
            // cancelRequest sends requestCredit and returns its inner CommonResponse.
            dataSource.requestCredit(payload)

        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchUserProfile(payload: Payload): Result<UserProfile> {
        val response = execute {
            // Fetches the UserProfile; the envelope is discarded in the Success branch below.
            dataSource.getUserProfile(payload)
        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun updateRequest(payload: Payload): Result<CommonResponse> {
        val response = execute {
            // updateRequest sends topUp, so the method name and the endpoint differ here too.
            dataSource.topUp(payload)
        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchDocumentTypes(payload: Payload): Result<DocumentTypeResponse> {
        val response = execute {
            // Returns the inner DocumentTypeResponse and throws on any non-Success result.
            dataSource.getDocumentTypes(payload)
        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchRelationships(payload: Payload): Result<RelationShips> {
        val response = execute {
            // Fetches RelationShips with the same single-call, unwrap-or-throw flow.
            dataSource.getRelationships(payload)
        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchUpiData(payload: Payload) : Result<UPIData> {
        val response = execute {
            // Returns the inner UPIData, and the two non-Success branches throw as everywhere
            // else.
            dataSource.getUpiData(payload)
        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun fetchTransactionInfo(payload: Payload): Result<MakeTransactionInfo> {
        val response = execute {
            // getMakeTransactionInfo backs fetchTransactionInfo, and only its inner
            // MakeTransactionInfo is returned.
            dataSource.getMakeTransactionInfo(payload)
        }

        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> {
                // As in every method above, a result that is neither Success nor Error becomes an
                // AppException, so no null or empty value is ever returned.
                throw AppException("Internet is not available")
            }
        }
    }
}
