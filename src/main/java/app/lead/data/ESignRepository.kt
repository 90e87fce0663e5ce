package app.lead.data

import com.renreren.model.ESignPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

interface ESignRepository {
    @Throws(AppException::class)
    suspend fun submitESignDocument(
        referenceId: String,
        name: String,
        email: String,
        mobile: String,
        address: String,
        city: String,
        state: String,
        pinCode: String,
    ): Result<ESignPayload>

    @Throws(AppException::class)
    suspend fun fetchESignStatus(
        referenceId: String,
        documentId: String,
    ): Result<ESignPayload>
}
