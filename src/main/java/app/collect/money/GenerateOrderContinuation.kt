/*
 * Builds and submits a generate-order request, then publishes the outcome to the view model's
 * uiState. The checksum is the MD5 of mid, amount, note and "v3". The private key is the SHA-256
 * of the three lastTxn fields set by fetchProfileContinuation, so that function must run first. On
 * success, the data shown depends on paymentType: the message for CREDIT_DEBIT_OTHERS and UPI, and
 * the barcode string for UPIQR and BTQR.
 */
package app.collect.money

import android.util.Base64
import app.interceptor.CryptoUtils
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel
import com.renreren.model.GenerateOrderPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun generateOrderContinuation(viewModel: CollectMoneyHomeViewModel, amount: Double, orderId: String?, payableAmount: String?, buyerVpa: String?, callType: Any?) {
    // The leading empty string makes every operand string concatenation. For example, mid M1,
    // amount 100.0 and note 98 give M1100.098v3. A null note is appended as the text null.
    val signatureRaw = "" + viewModel.preferenceStorage.mid.first() + amount + viewModel.note.value + "v3"
    val signature = CryptoUtils.md5(signatureRaw)

    // The lastTxn fields are joined with the separators "@" and ":|:" before hashing.
    val privateKeyRaw = viewModel.lastTxnId + "@" + viewModel.lastTxnAmount + ":|:" + viewModel.lastTxnNote
    val privateKey = CryptoUtils.sha256(privateKeyRaw, true)

    val result = viewModel.apiService(
        GenerateOrderPayload(
            mid = viewModel.preferenceStorage.mid.first(),
            userId = viewModel.preferenceStorage.userId.first(),
            orderId = orderId ?: "",
            contactNo = viewModel.note.value ?: "",
            amount = payableAmount ?: "",
            version = "v3",
            tid = "",
            buyerVpa = buyerVpa ?: "",
            refUrl = "",
            checksum = signature,
            merDom = Base64.encodeToString("https://portal.example".toByteArray(Charsets.UTF_8), Base64.DEFAULT).trim(),
            surchargeAmount = "",
            customvar = "",
            email = viewModel.customerId.value ?: "",
            callType = callType.toString(),
            privatekey = privateKey
        )
    )
    if (result is Result.Success) {
        val paymentType = viewModel.paymentType.value
        // Any other paymentType, including null, leaves uiState unchanged on success.
        if (paymentType == "CREDIT_DEBIT_OTHERS") {
            viewModel.uiState.value = UiModel<Any>(Status.SUCCESS, false, data = result.data.message).apply {
                successEnabled = true
            }
        } else if (paymentType == "UPIQR") {
            viewModel.uiState.value = UiModel<Any>(Status.SUCCESS, false, data = result.data.barcodeString).apply {
                successEnabled = true
            }
        } else if (paymentType == "UPI") {
            viewModel.uiState.value = UiModel<Any>(Status.SUCCESS, false, data = result.data.message).apply {
                successEnabled = true
            }
        } else if (paymentType == "BTQR") {
            viewModel.uiState.value = UiModel<Any>(Status.SUCCESS, false, data = result.data.barcodeString).apply {
                successEnabled = true
            }
        }
    } else if (result is Result.Error) {
        // ErrorStatusMapper picks the Status from the error. The exception message is carried for
        // display with errorEnabled set.
        viewModel.uiState.value = UiModel<Any>(ErrorStatusMapper.toStatus(result), false, message = result.exception.message).apply {
            errorEnabled = true
        }
    } else if (result is Result.Loading) {
    }
}
