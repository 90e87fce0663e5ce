/*
 * Submits a cash-in deposit, with a supporting document image if one was given. With no document
 * path, the request starts at once with an empty path. Otherwise the image is processed, then
 * uploaded, and the fullPath from the upload in uiState goes into the request. bankState reports
 * every outcome, and a processing failure also sends its text to messageEvent. cashInDepositApi
 * builds the payload from the view model's fields, using empty strings for missing values.
 */
package cashin.deposit

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.model.CashInDepositPayload
import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import app.ui.ImageCropUtils
import mapper.ErrorStatusMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private class OnSubmitContinuation(
    private val viewModel: CashInDepositViewModel,
    private val documentPath: String?,
    private val useAlternateSource: Boolean,
) {
    suspend operator fun invoke() {
        // The loading state is set before submitting; the outcome replaces it.
        viewModel.bankState.value = UiModel(isLoading = true)
        // A null path and an empty path are handled the same way: the deposit is sent without a
        // document.
        if (documentPath == null || documentPath.isEmpty()) {
            // The request runs in viewModelScope, so invoke returns at once and bankState stays
            // loading until the request finishes.
            viewModel.viewModelScope.launch {
                viewModel.cashInDepositApi(
                    useAlternateSource,
                    ""
                )
            }
            return
        }
        // processImage returns a success flag and a string. On success the string is the image to
        // upload, and on failure it is the text passed to messageEvent.
        val (success, value) = ImageCropUtils.processImage(documentPath)
        if (!success) {
            viewModel.bankState.value = UiModel(isLoading = false)
            viewModel.messageEvent.j(true to value)
            return
        }
        // The document is uploaded first; its stored path goes into the deposit request.
        viewModel.uploadImage(
            value,
            "CASHINEVALUE"
        )
        // uiState is read right after uploadImage returns, so this depends on the upload result
        // already being in uiState at that point.
        if (viewModel.uiState.value.isSuccessEnabled) {
            // If the upload has no data or no fullPath, the deposit is still sent, with an empty
            // path.
            val path = (viewModel.uiState.value.data as ImageUploadRes?)?.fullPath ?: ""
            viewModel.viewModelScope.launch {
                viewModel.cashInDepositApi(
                    useAlternateSource,
                    path
                )
            }
        } else {
            // An upload failure copies the status and error from uiState into bankState, and no
            // deposit is sent.
            viewModel.bankState.value = UiModel(
                status = viewModel.uiState.value.status,
                isLoading = false,
                error = viewModel.uiState.value.error
            ).apply { isErrorEnabled = true }
        }
    }

    private suspend fun CashInDepositViewModel.cashInDepositApi(
        hasAlternate: Boolean,
        path: String?
    ) {
        // The arguments are positional and follow CashInDepositPayload's constructor order, so
        // reordering them would send values in the wrong fields.
        val payload = CashInDepositPayload(
            account?.maRenrerenAccountMasterId ?: "",
            referenceNo.value ?: "",
            dateText.value?.let { text ->
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).parse(text)
            }?.let {
                // Date text in day-month-year form is reparsed and rewritten year first. With no
                // dateText, today's date is used, and SimpleDateFormat.parse throws on text it
                // cannot parse.
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(it)
            } ?: SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(Date()),
            branchName.value ?: "",
            if (hasAlternate) {
                // hasAlternate picks whether referenceNumber or mobileNumber fills this one
                // payload field.
                referenceNumber.value ?: ""
            } else {
                mobileNumber.value ?: ""
            },
            paymentModes.value?.key?.uppercase() ?: "",
            remark.value ?: "",
            amount.value ?: "",
            preferenceStorage.userIdFlow().first().toString(),
            bankName.value ?: "",
            bank?.bankName ?: "",
            accountHolder.value ?: "",
            path ?: "",
        )
        // Success raises the loading event and sets the success state; Error
        // replaces it.
        when (val result = branchRepository(payload)) {
            is Result.Success -> {
                // On success, loading is cleared and the success flag is set before isLoading is
                // signalled.
                bankState.value = UiModel(isLoading = false, isSuccessEnabled = true)
                isLoading.j(true)
            }

            is Result.Error -> {
                // Error responses are mapped to a status through ErrorStatusMapper, and any other
                // result leaves bankState loading.
                bankState.value =
                    UiModel(
                        status = ErrorStatusMapper.statusOf(result),
                        isLoading = false,
                        error = result.exception.message,
                    ).apply { isErrorEnabled = true }
            }

            else -> {}
        }
    }
}
