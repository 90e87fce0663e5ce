/*
 * Starts a document upload. It reads mid and userId, then asks registerRepository for upload
 * details using the document and customer fields. On success it stores the upload id and the fetch
 * URL on the view model and hands the returned upload URL to uploadToDynamicPath. On an error it
 * publishes an error UiModel to uiState instead.
 */
package app.sysatro

import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.model.GoldUploadKycDocPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.toStatus as mapToStatus
import kotlinx.coroutines.flow.first

internal class SysaTroUploadCoroutine(
  private val viewModel: SysaTroRegisterViewModel,
  private val customerId: String,
  private val documentNumber: String,
  private val documentType: String,
) {
  suspend operator fun invoke() {
    val mid: Int = viewModel.preferenceStorage.mid.first()
    val userId: Int = viewModel.preferenceStorage.userId.first()
      // Only the file name of documentPath is sent, taken with java.io.File.name; a path ending in
      // /docs/id.jpg, for example, sends id.jpg.
      when (
        val response = viewModel.registerRepository(
          GoldUploadKycDocPayload(
            mid = mid,
            userId = userId,
            documentId = documentNumber,
            documentType = documentType,
            extCustomerId = customerId,
            customerName = viewModel.customerName,
            filepath = java.io.File(viewModel.documentPath).name,
            isConsentForm = false
          )
        )
      ) {
      is Result.Success -> {
        // Kept on the view model because SysaTroSubmitCoroutine later sends these as uploadId and
        // fetchUrl.
        viewModel.draftInputOne = response.data.uploadId
        viewModel.draftInputTwo = response.data.fetchUrl
        // This call comes after both values have been stored, and it is passed this coroutine's
        // customerId.
        viewModel.uploadToDynamicPath(response.data.uploadUrl, customerId)
      }
      is Result.Error -> {
        viewModel.uiState.value = UiModel<String>(
          status = response.mapToStatus(),
          loaderEnabled = false,
          errorMessage = response.exception.message
        ).apply { errorEnabled = true }
      }
      else -> {}
    }
  }
}
