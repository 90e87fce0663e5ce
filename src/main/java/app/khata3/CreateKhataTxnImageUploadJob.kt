/*
 * Saves a khata transaction, uploading an attached image first when there is one. Each run marks
 * the shared view-model uiState as loading, then takes one of three branches. With no file path,
 * it saves with no attachment. With a path that fails validation, it shows a message. With a valid
 * path, it uploads the image and saves with the returned base path and upload id. In every branch,
 * pendingSave decides whether editKhataTxn or createKhataTxn is called.
 */
package app.khata3

import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel
import com.renreren.shared.result.UiModel
import app.ui.ImageCropUtils

class CreateKhataTxnImageUploadJob(
    private val viewModel: CreateKhataTxnViewModel,
    private val filePath: String?,
    private val customerId: String,
    private val txnDate: String,
    private val remarks: String,
) {
    suspend fun invoke() {
        // Loading is raised before any branch. The invalid-path and failed-upload branches lower
        // it themselves, while the save branches leave it to editKhataTxn or createKhataTxn.
        viewModel.uiState.value = UiModel<Int>(isLoading = true)

        // Case 0: Empty Attachment
        if (filePath.isNullOrEmpty()) {
            // An empty string counts the same as null. For example, filePath = "" saves with a
            // null url and a null uploadId.
            if (viewModel.pendingSave) {
                viewModel.editKhataTxn(
                    customerId,
                    txnDate,
                    remarks,
                    null,
                    null,
                )
            } else {
                viewModel.createKhataTxn(
                    customerId,
                    txnDate,
                    remarks,
                    null,
                    null,
                )
            }
            return
        }

        // Case 1: Illegal Attachment
        val (isValid, result) = ImageCropUtils.validateNewProfilePath(filePath)
        // When validation fails, result holds the text to show. When it passes, result is the path
        // that gets uploaded.
        if (!isValid) {
            viewModel.uiState.value = UiModel<Int>(isLoading = false)
            // The true in the pair goes out with the message as part of the event.
            viewModel.messageEvent.value = true to result
            return
        }

        // Case 2: Legal Attachment
        viewModel.uploadImage(imagePath = result, subtype = "KHATA")
        // The state is read once, right after uploadImage returns. The outcome therefore relies on
        // uploadImage having already stored its result in that state.
        val uiState = viewModel.getImageUploadState().value
        when {
            uiState.isSuccessEnabled -> {
                // Either value may be null even when the upload succeeds, and it is passed on as
                // it is.
                uiState.data?.basePath to uiState.data?.uploadId
            }

            else -> {
                // The upload's status and error are copied into the screen state with errorEnabled
                // set, and nothing is saved.
                viewModel.uiState.value = UiModel<Int>(
                    status = uiState.status,
                    isLoading = false,
                    error = uiState.error,
                    data = null,
                ).apply { errorEnabled = true }
                return
            }
        }.let { (url, uploadId) ->
            if (viewModel.pendingSave) {
                viewModel.editKhataTxn(
                    customerId,
                    txnDate,
                    remarks,
                    url,
                    uploadId,
                )
            } else {
                viewModel.createKhataTxn(
                    customerId,
                    txnDate,
                    remarks,
                    url,
                    uploadId,
                )
            }
        }
    }
}
