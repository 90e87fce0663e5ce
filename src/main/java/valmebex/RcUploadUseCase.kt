/*
 * Uploads the front and back images for a customer. execute puts a JPEG data-URI header in front
 * of the base64 text from CryptoUtils.bitmapToBase64 for each Bitmap. It wraps the ids and both
 * images in an UploadRcPayload inside a RetailaPayload, then sends it through rcUploadEncrypted.
 * The Result becomes the returned RcUpload or a thrown exception.
 */
package valmebex

import android.graphics.Bitmap

import app.usecase.CoroutineUseCase

import app.certificate2.CertificateRepository

import com.renreren.model.CommonTriplePayload
import com.renreren.model.RcUpload
import com.renreren.model.UploadRcPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.RetailaPayload

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

import app.interceptor.CryptoUtils

class RcUploadUseCase constructor(
    private val repository: CertificateRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<CommonTriplePayload<Int, Bitmap, Bitmap>, RcUpload>(
    dispatcher
) {

    override suspend fun execute(params: CommonTriplePayload<Int, Bitmap, Bitmap>): RcUpload {


        val uploadRcPayload = UploadRcPayload(
            mid = params.mid,
            userId = params.userId,
            customerId = params.first,
            rcFront = "data:image/jpeg;base64," + CryptoUtils.bitmapToBase64(params.second),
            rcBack = "data:image/jpeg;base64," + CryptoUtils.bitmapToBase64(params.third)
        )

        return when (val result = repository.rcUploadEncrypted(
            payload = RetailaPayload(
                data = uploadRcPayload
            )
        )) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            else -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
