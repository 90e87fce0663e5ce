/*
 * Declares suspend operations for uploading an RC, generating a certificate and submitting a
 * cash-in deposit, each taking a RetailaPayload-wrapped request and returning a Result.
 */
package app.certificate2

import com.renreren.model.CashInDepositPayload
import com.renreren.model.CommonResponse
import com.renreren.model.RcUpload
import com.renreren.model.UploadRcPayload
import com.renreren.model.home.CertificatePayload
import com.renreren.model.home.CertificateResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.RetailaPayload

interface CertificateRepository {
    /**
     * Each member is a suspend function, so it must be called from a coroutine or another suspend
     * function.
     */
    suspend fun rcUploadEncrypted(payload: RetailaPayload<UploadRcPayload>): Result<RcUpload>
    suspend fun certificate(payload: RetailaPayload<CertificatePayload>): Result<CertificateResponse>
    suspend fun cashInDeposit(payload: RetailaPayload<CashInDepositPayload>): Result<CommonResponse>
}
