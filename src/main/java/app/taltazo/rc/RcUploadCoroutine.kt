/*
 * Uploads the two RC photos through the view model's repository, then publishes one UiModel to
 * uiState for the screen to react to. An error becomes a model with isErrorEnabled set and the
 * exception message. A success builds an IssueTagPayload from stored user ids, the view model's
 * data, the form fields and the upload's basePath and uploadId, marked with isSuccessEnabled. That
 * flag is what makes the screen start PIN verification. It must run in a coroutine, since it
 * suspends on each preference flow's first value.
 */
package app.taltazo.rc

import android.graphics.Bitmap
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import com.renreren.model.CommonTriplePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import valmebex.IssueTagPayload
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import mapper.errorStatusOf as errorStatus
import app.interceptor.CryptoUtils

internal suspend fun RCInfoViewModel.rcUploadCoroutine(
    frontImage: Bitmap,
    backImage: Bitmap
) {
    // Each first() suspends until that preference flow emits; the customer id comes from the view
    // model's data.
    val response = repository(
        CommonTriplePayload(
            preferenceStorage.userId.first(),
            preferenceStorage.mid.first(),
            data.customerId,
            frontImage,
            backImage
        )
    )

    when(response) {
        is Result.Error -> {
            // Status comes from the mapped error; loading is false so the overlay and button are
            // released.
            UiModel<IssueTagPayload>(errorStatus(response), false, message = response.exception.message).apply {
                isErrorEnabled = true
            }.also {
                uiState.value = it
            }
        }

        is Result.Success -> {
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            // SimpleDateFormat.parse returns null when the text does not match
            // day-month-year with dashes.
            val getDate: Date? = inputFormat.parse(securityFieldState.text, ParsePosition(0))
            // Text such as day-month-year with dashes is rewritten as year-month-day with dashes;
            // when parsing fails, today's date in dd/MM/yyyy is used.
            val formattedString: String = if (getDate == null) outputFormat.format(Date()) else SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                getDate!!
            )
            UiModel(
                Status.SUCCESS,
                false,
                data = IssueTagPayload(
                    preferenceStorage.userId.first(),
                    preferenceStorage.mid.first(),
                    data.customerId,
                    data.customerMasterId,
                    data.vrn,
                    data.requestNumber,
                    CryptoUtils.generateTransactionId(4),
                    data.productMasterId,
                    data.filterType,
                    data.filterValue,
                    sliderState.text,
                    formattedString,
                    data.mobile,
                    amountFieldState.text,
                    response.data.basePath,
                    response.data.uploadId,
                    "",
                    (issueAmount.value.toString().toFloat() + securityAmount.value.toString().toFloat()  + sliderState.text.toFloat()).toString(),
                    ""
                )
            ).apply {
                isSuccessEnabled = true
            }.also {
                uiState.value = it
            }
        }

        is Result.Loading -> Unit
    }
}
