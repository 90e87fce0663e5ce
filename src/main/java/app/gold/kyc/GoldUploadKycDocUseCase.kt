/*
 * Builds a text command from the payload's fields and a fixed response-field selection, then
 * passes both to the repository's uploadCustomerDoc call. On success it returns the upload list.
 * Any error is thrown instead, and the base use case's invoke turns it into a Result.
 */
package app.gold.kyc

import app.gold.GoldService
import app.usecase.UseCase
import com.renreren.model.GoldUploadKycDocPayload
import com.renreren.model.UploadCustomerDoc
import com.renreren.model.UploadListData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GoldUploadKycDocUseCase(
    private val repository: GoldService, dispatcher: CoroutineDispatcher,
) :
    UseCase<GoldUploadKycDocPayload, UploadListData>(dispatcher) {
    override suspend fun execute(payload: GoldUploadKycDocPayload): UploadListData {
        // Only the string fields go through esc. userId, mid and documentType are inserted as raw
        // values without quotes.
        val cmd = "(userid:" + payload.userId + ",filename:\"" +
                esc(payload.filepath) + "\" ma_user_id:" + payload.mid + ", customerName: \"" +
                esc(payload.customerName) + "\", extCustomerId: \"" +
                esc(payload.extCustomerId) + "\",documentId: \"" +
                esc(payload.documentId) + "\",documentType: " +
                payload.documentType + ")"
        val respfieldsGold =
            "{status,message,respcode,uploadList{fetchUrl,uploadId,uploadUrl,validForSeconds,ContentType}}"

        val result: Result<UploadCustomerDoc> = repository.uploadCustomerDoc(
            Payload(
                cmd,
                respfieldsGold,
                "uploadCustomerDoc",
                false
            )
        )
        // A thrown exception here reaches CoroutineUseCase.invoke, which turns it into an error
        // Result. Loading becomes a generic AppException.
        return when (result) {
            is Result.Success -> result.data.uploadList
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are escaped before quotes so the added backslashes aren't doubled. For example,
     * a"b becomes a\"b. A null value becomes the text null.
     */
    private fun esc(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")

}
