/*
 * Implements KhataApi by sending each Payload to the KhataBookApi method of the same purpose
 * through the inherited execute wrapper, then unwrapping what comes back. Every method has the
 * same shape. A success is rewrapped as Result.Success around the inner data field, an error is
 * rethrown as its exception, and any other outcome throws an AppException. Callers therefore only
 * ever receive Result.Success and must catch exceptions to see failures. No state is kept apart
 * from the data source and the context holder passed to the base class.
 */
package api

import api2.KhataBookApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResponse
import com.renreren.model.DefaultKhataBusinessRes
import com.renreren.model.GetAccountWiseBalance
import com.renreren.model.GetCustomerDetails
import com.renreren.model.GetCustomerWiseBalance
import com.renreren.model.GetKhataList
import com.renreren.model.GetKhataTxnList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * The coroutineContextHolder is passed straight to RemoteRepository's constructor and is not kept
 * as a property here, so any use of it happens in the base class.
 */
class DefaultKhataRepository(
    private val dataSource: KhataBookApi,
    coroutineContextHolder: CoroutineContextHolder,
) : RemoteRepository(coroutineContextHolder), KhataApi {

    /**
     * All sixteen methods repeat this when pattern, so a change to how errors or the unwrapped
     * data are handled has to be made in each of them.
     */
    override suspend fun addKhataCustomer(params: Payload): Result<CommonResponse> {
        // Binding the execute result as the when subject lets each branch smart-cast resultData.
        // In the success branch, resultData.data is the response object from dataSource, and only
        // its own data field is rewrapped, so the outer envelope is dropped.
        return when(val resultData = execute {
            dataSource.addKhataCustomer(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Failures come out as thrown exceptions, never as a returned Result.Error, so callers need
     * try and catch around this suspend call.
     */
    override suspend fun createKhataTxn(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.createKhataTxn(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun editKhataBookAccount(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.editKhataBookAccount(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }
    override suspend fun editKhataCustomer(params: Payload): Result<CommonResponse> {
         return when(val resultData = execute {
            dataSource.editKhataCustomer(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Unlike the write calls, which yield CommonResponse, this one returns GetAccountWiseBalance.
     * The inner data field of this endpoint's response must therefore have that type for the
     * rewrap to compile.
     */
    override suspend fun getAccountWiseBalance(params: Payload): Result<GetAccountWiseBalance> {
        return when(val resultData = execute {
            dataSource.getAccountWiseBalance(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getCustomerWiseBalance(params: Payload): Result<GetCustomerWiseBalance> {
        return when(val resultData = execute {
            dataSource.getCustomerWiseBalance(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getCustomerDetails(params: Payload): Result<GetCustomerDetails> {
        return when(val resultData = execute {
            dataSource.getCustomerDetails(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This is the only method whose data source call has a different name: getDefaultKhataBusiness
     * forwards to dataSource.getDefaultBusiness.
     */
    override suspend fun getDefaultKhataBusiness(params: Payload): Result<DefaultKhataBusinessRes> {
        return when(val resultData = execute {
            dataSource.getDefaultBusiness(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun getKhataList(params: Payload): Result<GetKhataList> {
        return when(val resultData = execute {
            dataSource.getKhataList(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Same shape as getKhataList; only the dataSource method and the result type GetKhataTxnList
     * differ.
     */
    override suspend fun getKhataTxnList(params: Payload): Result<GetKhataTxnList> {
        return when(val resultData = execute {
            dataSource.getKhataTxnList(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun deleteKhataTxn(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.deleteKhataTxn(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }
    override suspend fun editKhataTxn(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.editKhataTxn(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }
    /**
     * The Payload is handed to dataSource unchanged, with no validation or defaults added here, so
     * an empty or incomplete Payload reaches the API as it is.
     */
    override suspend fun setDefaultKhata(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.setDefaultKhata(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }
    override suspend fun paymentReminder(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.paymentReminder(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }
    override suspend fun dueDateReminder(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.dueDateReminder(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }
    /**
     * As in every method above, a caller matching the returned Result with a when will never reach
     * an Error branch; the error arrives as its thrown exception instead.
     */
    override suspend fun addKhataAccount(params: Payload): Result<CommonResponse> {
        return when(val resultData = execute {
            dataSource.addKhataAccount(params)
        }) {
            is Result.Success -> Result.Success(resultData.data.data)
            is Result.Error -> throw resultData.exception
            else -> throw AppException("Internet is not available")
        }
    }

}
