/*
 * Implements CertificateRepository by running each VehicleRcApi call through the inherited execute
 * helper and unwrapping the successful result. Errors are thrown rather than returned, so callers
 * of these methods only ever receive Result.Success or an exception.
 */
package app.certificate2

import app.interceptor.CoroutineContextHolder
import api2.RemoteRepository
import api2.VehicleRcApi
import com.renreren.model.CashInDepositPayload
import com.renreren.model.CommonResponse
import com.renreren.model.RcUpload
import com.renreren.model.UploadRcPayload
import com.renreren.model.home.CertificatePayload
import com.renreren.model.home.CertificateResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.RetailaPayload

/**
 * contextHolder is handed only to the RemoteRepository constructor and is not stored by this
 * class.
 */
class DefaultCertificateRepository(
    private val dataSource: VehicleRcApi,
    contextHolder: CoroutineContextHolder
) : RemoteRepository(contextHolder), CertificateRepository {
    /**
     * On success the returned value is the data field of the Success payload, not the payload
     * itself; a Result.Error rethrows its exception, and any other outcome throws an AppException
     * saying the internet is not available.
     */
    override suspend fun rcUploadEncrypted(payload: RetailaPayload<UploadRcPayload>): Result<RcUpload> = when (val response = execute { dataSource.uploadRcPdf(payload) }) {
        is Result.Success -> {
            Result.Success(
                response.data.data
            )
        }
        is Result.Error -> throw response.exception
        else-> throw AppException("Internet is not available")
    }
    /**
     * Follows the same unwrap-or-throw pattern as rcUploadEncrypted, calling generateCertificate.
     */
    override suspend fun certificate(payload: RetailaPayload<CertificatePayload>): Result<CertificateResponse> = when (val response = execute { dataSource.generateCertificate(payload) }) {
        is Result.Success -> {
            Result.Success(
                response.data.data
            )
        }
        is Result.Error -> throw response.exception
        else-> throw AppException("Internet is not available")
    }

    /**
     * Follows the same unwrap-or-throw pattern, calling submitCashInDeposit.
     */
    override suspend fun cashInDeposit(payload: RetailaPayload<CashInDepositPayload>): Result<CommonResponse> = when (val response = execute {dataSource.submitCashInDeposit(payload)}) {
        is Result.Success -> Result.Success(
            response.data.data
        )
        is Result.Error -> throw response.exception
        else-> throw AppException("Internet is not available")
    }
}
