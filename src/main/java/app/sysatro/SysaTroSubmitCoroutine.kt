/*
 * Sends the final registration request and records its outcome. It reads mid and userId from
 * preference storage, then builds a request from the view model's customerName, draftInputOne,
 * draftInputTwo and customerId, plus the customer id and document number given to this class. The
 * request goes to localDataSource. A success that carries customer data copies that data into
 * customerDetails and then publishes a success UiModel. A success without data, or an Error,
 * publishes an error UiModel instead.
 */
package app.sysatro

import mapper.toStatus as mapToStatus
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.model.ExtCustomerDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.gold.register.RegisterCustomerParams as GoldRegisterRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Final registration call, sent with dataAccepted true. It relies on draftInputOne and
 * draftInputTwo having been filled by a successful SysaTroUploadCoroutine.
 */
internal class SysaTroSubmitCoroutine(
  private val viewModel: SysaTroRegisterViewModel,
  private val customerId: String,
  private val documentNumber: String
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // first() suspends until each stored flow emits, then takes only that one value.
    val mid: Int = viewModel.preferenceStorage.mid.first()
    val userId: Int = viewModel.preferenceStorage.userId.first()
    // Two ids are easy to mix up: the constructor's customerId is sent as extCustomerId, while the
    // view model's customerId is sent as extAgentId.
    when (
      val response = viewModel.localDataSource(
        GoldRegisterRequest(
          maUserId = mid,
          userId = userId,
          customerName = viewModel.customerName,
          isDocumentUpdate = true,
          extCustomerId = customerId,
          documentId = documentNumber,
          documentUploadId = viewModel.draftInputOne,
          documentFetchUrl = viewModel.draftInputTwo,
          extAgentId = viewModel.customerId
        )
      )
    ) {
      is Result.Success -> {
        // customerData can be null even when the call succeeds; that case is shown to the user as
        // an error.
        val data: ExtCustomerDetails? = response.data.customerData
        if (data != null) {
          // customerDetails is filled before uiState changes, so code that reacts to the success
          // state already finds the details in place.
          viewModel.customerDetails =
            GoldRegisterCustomerDetails(
              customerName = data.customerName,
              extCustomerId = data.extCustomerId,
              dob = data.dob,
              gender = data.gender,
              mobile = data.mobile,
              email = data.email,
              addressLineOne = data.addressLineOne,
              addressLineTwo = data.addressLineTwo,
              addressLineThree = data.addressLineThree,
              bankName = data.bankName,
              accountName = data.accountName,
              accountNo = data.accountNo,
              ifscCode = data.ifscCode,
              branchName = data.branchName,
              upiAddress = data.upiAddress,
              nomineeName = data.nomineeName,
              nomineeMobile = data.nomineeMobile,
              nomineeRelation = data.nomineeRelation,
              guardianName = data.guardianName,
              guardianMobile = data.guardianMobile,
              guardianRelation = data.guardianRelation,
              documentId = data.documentId,
              extAgentId = data.extAgentId,
              extBranchId = data.extBranchId,
              documentType = data.documentType
            )
          viewModel.uiState.value = UiModel<ExtCustomerDetails>(
            status = Status.SUCCESS,
            loaderEnabled = false,
            successData = data
          ).apply { successEnabled = true }
        } else {
          // The server's message becomes the error text here, because there is no exception to
          // take a message from.
          viewModel.uiState.value = UiModel<String>(
            status = Status.ERROR,
            loaderEnabled = false,
            errorMessage = response.data.message
          ).apply { errorEnabled = true }
        }
      }
      is Result.Error -> {
        // The error status comes from mapToStatus on the result; the exception's message may be
        // null.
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
