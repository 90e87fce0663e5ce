/*
 * Declares three JSON POST calls whose bodies are RetailaPayload wrappers typed by the request
 * data, covering a cash-in deposit, certificate generation and an RC PDF upload. None of them
 * takes a CHECKSUM header parameter.
 */
package api2

import com.renreren.model.CashInDepositPayload
import com.renreren.model.CommonResponse
import com.renreren.model.RcUpload
import com.renreren.model.UploadRcPayload
import com.renreren.model.home.CertificatePayload
import com.renreren.model.home.CertificateResponse
import com.renreren.shared.result.ResultData
import com.renreren.shared.result.RetailaPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VehicleRcApi {

    @POST("e-valuemob")
    suspend fun submitCashInDeposit(@Body payload: RetailaPayload<CashInDepositPayload>): Response<ResultData<CommonResponse>>


    @POST("certificate-generate")
    suspend fun generateCertificate(@Body payload: RetailaPayload<CertificatePayload>): Response<ResultData<CertificateResponse>>

    /**
     * This call uses no multipart part: whatever UploadRcPayload holds for the PDF is serialized
     * into the request body.
     */
    @POST("idfc-taltazo/rc-pdf-upload")
    suspend fun uploadRcPdf(
        @Body payload: RetailaPayload<UploadRcPayload>
    ): Response<ResultData<RcUpload>>

}
