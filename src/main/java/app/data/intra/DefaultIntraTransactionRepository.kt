/*
 * Adapts five remote intra-transfer calls into domain results: verify OTP, transfer charges, send
 * OTP, resend OTP and merchant details. Each method runs its data-source call inside the inherited
 * execute wrapper and unwraps the inner data field on success. Failures are never returned as
 * Result.Error. An error result is rethrown as its exception, and any other result becomes an
 * AppException, so callers get either Success or a throw.
 */
package app.data.intra

import api2.IntraTransferApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.intra.IntraResendOtp
import com.renreren.model.intra.IntraSendOtp
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.IntraTransferMerchantDetails
import com.renreren.model.intra.IntraVerifyOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * The context holder is only handed to RemoteRepository, whose execute wraps every data-source
 * call below.
 */
class DefaultIntraTransactionRepository(
    private val dataSource: IntraTransferApi,
    coroutineContextHolder: CoroutineContextHolder,
) : RemoteRepository(coroutineContextHolder), IntraTransactionRepository {
    /**
     * Java callers see AppException as checked. Kotlin callers must catch it themselves, since
     * errors are thrown rather than returned.
     */
    @Throws(AppException::class)
    override suspend fun intraVerifyOtp(intraVerifyOtpModelPayload: Payload): Result<IntraVerifyOtp> {
        return when (val response =
            execute { dataSource.verifyIntraOtp(intraVerifyOtpModelPayload) }) {
            is Result.Success -> {
                // response.data is itself a wrapper, and only its inner data is returned. Any
                // other field on that wrapper is dropped here.
                Result.Success(data = response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                // Reached for any Result that is neither Success nor Error. The message is fixed,
                // so every such case is reported as missing internet whatever the cause.
                throw AppException(message = "Internet is not available")
            }
        }
    }

    @Throws(AppException::class)
    override suspend fun intraTransactionCharges(intraTransferModelPayload: Payload): Result<IntraTransferCharges> {
        // Same unwrap-or-throw shape as intraVerifyOtp; only the data-source call and result type
        // differ.
        return when (val response =
            execute { dataSource.getIntraTransferCharges(intraTransferModelPayload) }) {
            is Result.Success -> {
                Result.Success(data = response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException(message = "Internet is not available")
            }
        }
    }

    @Throws(AppException::class)
    override suspend fun intraSendOtp(intraTransferModelPayload: Payload): Result<IntraSendOtp> {
        // Same unwrap-or-throw handling, around the send-OTP call.
        return when (val response =
            execute { dataSource.sendIntraOtp(intraTransferModelPayload) }) {
            is Result.Success -> {
                Result.Success(data = response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException(message = "Internet is not available")
            }
        }
    }

    @Throws(AppException::class)
    override suspend fun intraReSendOtp(intraTransferModelPayload: Payload): Result<IntraResendOtp> {
        // Same handling around the resend call. The payload goes through unchanged.
        return when (val response =
            execute { dataSource.resendIntraOtp(intraTransferModelPayload) }) {
            is Result.Success -> {
                Result.Success(data = response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException(message = "Internet is not available")
            }
        }
    }

    @Throws(AppException::class)
    override suspend fun merchantDetails(intraTransferModelPayload: Payload): Result<IntraTransferMerchantDetails> {
        // Same handling, returning the merchant details model.
        return when (val response =
            execute { dataSource.getIntraMerchantDetails(intraTransferModelPayload) }) {
            is Result.Success -> {
                Result.Success(data = response.data.data)
            }

            is Result.Error -> {
                throw response.exception
            }

            else -> {
                throw AppException(message = "Internet is not available")
            }
        }
    }
}
