/*
 * Saves or adds a khata customer, first uploading a profile image when a path is given. It sets
 * the UI state to loading, validates the path, and awaits the upload through the view model. After
 * a successful upload it passes the returned base path and upload id to the customer call. The
 * view model's isLoading flag chooses between saveCustomer and addCustomer. A failed upload copies
 * its status and error into the UI state, and a rejected path publishes the validation message.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel
import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.UiModel
import app.ui.ImageCropUtils

class ImageUploadCoroutine(
    private val viewModel: AddKhataCustomerViewModel,
    private val imagePath: String?,
    private val customerName: String,
    private val customerMobile: String,
    private val customerEmail: String,
    private val customerCode: String,
) {
    public suspend fun run() {
        viewModel.uiState.value = UiModel<Any>(isLoading = true)
        if (!imagePath.isNullOrEmpty()) {
            // The first part of the pair says whether the path is usable, and the second is used
            // as the upload path on success or as the message on failure.
            val validationResult = ImageCropUtils.validateNewProfilePath(imagePath)
            if (validationResult.first) {
                viewModel.uploadImage(validationResult.second, "KHATA")
                // The upload state is read right after uploadImage returns, so this check relies
                // on uploadImage having updated it before returning.
                if (viewModel.getImageUploadState().value.isSuccessEnabled) {
                        val imageUploadRes = viewModel.getImageUploadState().value.data
                        // Either value is null when the upload state holds no data.
                        val basePath = imageUploadRes?.basePath
                        val uploadId = imageUploadRes?.uploadId
                        // True selects saveCustomer and false selects addCustomer, while a null
                        // flag runs neither call.
                        viewModel.isLoading.value?.let {
                            if (it) {
                                viewModel.saveCustomer(
                                    customerName,
                                    customerMobile,
                                    customerEmail,
                                    basePath,
                                    uploadId,
                                )
                            } else {
                                viewModel.addCustomer(
                                    customerName,
                                    customerMobile,
                                    customerEmail,
                                    basePath,
                                    uploadId,
                                )
                            }
                        }

                } else {
                    viewModel.uiState.value =
                        UiModel<Any>(
                            status = viewModel.getImageUploadState().value.status,
                            isLoading = false,
                            error = viewModel.getImageUploadState().value.error,
                            data = null
                        ).apply { isErrorEnabled = true }
                }
            } else {
                // Loading is cleared and the validation message is published with its flag set to
                // true.
                viewModel.uiState.value = UiModel<Any>(isLoading = false)
                viewModel.validationResult.value =
                    Pair(first = true, second = validationResult.second)
            }
        } else {
            // No image selected: save the customer without an upload
            viewModel.isLoading.value?.let {
                // The same flag choice as above applies, with a null base path and upload id.
                if (it) {
                    viewModel.saveCustomer(
                        customerName,
                        customerMobile,
                        customerEmail,
                        null,
                        null
                    )
                } else {
                    viewModel.addCustomer(
                        customerName,
                        customerMobile,
                        customerEmail,
                        null,
                        null
                    )
                }
            }

        }
    }
}
