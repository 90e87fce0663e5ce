/*
 * Declares suspend e-sign calls: submitting a document with signer contact, location and mode
 * details, and fetching its status by hash and xml. Both return Result<ESignPayload>.
 */
package app.lead.data

import com.renreren.model.ESignPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

interface ESignRepository {
    @Throws(AppException::class)
    suspend fun submitESignDocument(
        hash: String,
        url: String,
        phone: String,
        email: String,
        userName: String,
        location: String,
        mode: String,
        authMode: String,
    ): Result<ESignPayload>

    @Throws(AppException::class)
    suspend fun fetchESignStatus(
        hash: String,
        xml: String,
    ): Result<ESignPayload>
}
