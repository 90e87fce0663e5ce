/*
 * Implements the bill-payment operations by passing each Payload to the matching BbpsApi call
 * inside the execute helper inherited from RemoteRepository, which is built with the given
 * CoroutineContextHolder. All five methods have the same shape. A Success is unwrapped and
 * rewrapped, an Error has its exception thrown, and any other result becomes an AppException. A
 * caller therefore only ever gets Result.Success back and must catch exceptions to see failures.
 */
package app.bbps.repository

import api2.BbpsApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.BbpsDoPaymentResponse
import com.renreren.model.BbpsInitPaymentResponse
import com.renreren.model.BillPaymentProvidersRes
import com.renreren.model.BillPaymentUtilityRes
import com.renreren.model.BillerAvailabilityRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultBbpsRepository(
    private val dataSource: BbpsApi, networkUtils: CoroutineContextHolder
) : RemoteRepository(networkUtils), BbpsRepository {
    override suspend fun getBillPaymentProviders(payload: Payload): Result<BillPaymentProvidersRes> {
        // Success unwraps two levels: the outer data is the value execute produced, and its own
        // data field is the model this method returns in a fresh Success.
        return when (val data = execute { dataSource.fetchBillProviders(payload) }) {
            is Result.Success -> Result.Success(data.data.data)
            is Result.Error -> throw data.exception
            else -> {
                // Reached for any Result that is neither Success nor Error, such as Loading, and
                // reported as missing internet.
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun getBillPaymentUtility(payload: Payload): Result<BillPaymentUtilityRes> {
        return when (val data = execute { dataSource.fetchBillUtilities(payload) }) {
            is Result.Success -> Result.Success(data.data.data)
            is Result.Error -> throw data.exception
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun getBillerAvailability(payload: Payload): Result<BillerAvailabilityRes> {
        return when (val data = execute { dataSource.checkBillerAvailability(payload) }) {
            is Result.Success -> Result.Success(data.data.data)
            is Result.Error -> throw data.exception
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun initPayment(payload: Payload): Result<BbpsInitPaymentResponse> {
        return when (val data = execute { dataSource.initBillPayment(payload) }) {
            is Result.Success -> Result.Success(data.data.data)
            is Result.Error -> throw data.exception
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

    override suspend fun doPayment(payload: Payload): Result<BbpsDoPaymentResponse> {
        // The payment step uses the same unwrapping, so a failed payment reaches the caller only
        // as a thrown exception, never as Result.Error.
        return when (val data = execute { dataSource.doBillPayment(payload) }) {
            is Result.Success -> Result.Success(data.data.data)
            is Result.Error -> throw data.exception
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

}
