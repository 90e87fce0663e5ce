/*
 * Sends a BBPS payment-init request built from form values, then publishes the outcome into the
 * view model's state. run first fills in missing fields and chooses a mobile number, then reads
 * userId and mid from preference storage and packs the map as single-line Base64 JSON. It then
 * calls paymentUseCase. On success it stores the bill response and posts a UiModel carrying a
 * BbpsDoPaymentPayload to loadingState; on error it posts either a success model or an error
 * model. run must be called from a coroutine, and it changes the caller's inputValues map.
 */
package app.bbps2

import android.util.Base64
import app.bbps.BbpsDoPaymentPayload
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.InitPaymentPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.interceptor.CryptoUtils
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper
import org.json.JSONObject

class SubmitDynamicDataCoroutine(
    val dynamicInputs: List<DynamicInput>,
    val mobileInput: String?,
    val inputValues: MutableMap<String, Any>,
    val viewModel: BillPaymentViewModel
) {
    suspend fun run() {
        // Fill in every dynamic field the caller did not already provide
        dynamicInputs.forEach { input ->
            if (!inputValues.containsKey(input.postKey)) {
                // Values the caller already put in the map win. If two inputs share a postKey,
                // only the first one's text is kept.
                inputValues.put(input.postKey, input.state.text)
            }
        }

        // The same id is used as orderId and as the fallback reference number when the response
        // gives none.
        val trans = CryptoUtils.generateTransactionId(4)
        // Order of choice: a non-empty mobileInput, then the map's MobileNumber entry as text,
        // then an empty string.
        val mobile = if (!mobileInput.isNullOrEmpty()) {
            mobileInput
        } else if (inputValues.containsKey("MobileNumber")) {
            inputValues.get("MobileNumber").toString()
        } else {
            ""
        }

        // first() suspends until each preference flow emits its value.
        val userId = viewModel.preferenceStorage.userId.first()
        val mid = viewModel.preferenceStorage.mid.first()

        val inputjson = JSONObject(inputValues).toString()
        // Base64.DEFAULT wraps output every 76 characters and adds a final newline, so a 100-byte
        // JSON gives 136 characters over two lines; trimming and removing "\n" turns it into one
        // line.
        val backToB64 = Base64.encodeToString(inputjson.toByteArray(), Base64.DEFAULT)
        val inputParamString = backToB64.trim().replace("\n", "")

        val initPaymentPayload = InitPaymentPayload(
            userId = userId,
            mid = mid,
            actionType = viewModel.rawReference.orEmpty(),
            transactionType = "BBPS",
            orderId = trans,
            makePaymentParams = inputParamString,
            utilityId = viewModel.utilityId,
            providerId = viewModel.providerId,
            mobileNumber = mobile,
            billMasterId = viewModel.billerMasterId
        )
        // Any Result that is neither Success nor Error is ignored, which leaves the view model
        // state unchanged.
        when (val result = viewModel.paymentUseCase.invoke(initPaymentPayload)) {
            is Result.Success -> {
                val billResponse = result.data.billResponse
                viewModel.billResponse.value = billResponse
                viewModel.loading.value = result.data.doPayment

                val mid = viewModel.preferenceStorage.mid.first()
                val userId = viewModel.preferenceStorage.userId.first()
                // A null aggregatorOrderId falls back to the locally generated transaction id.
                val bbpsRefrenceNumber = result.data.aggregatorOrderId ?: trans

                val bbpsDoPaymentPayload =
                    BbpsDoPaymentPayload(userId, mid, viewModel.rawReference.orEmpty(), mobile, "BBPS", bbpsRefrenceNumber, "",
                        viewModel.providerId, viewModel.providerName, viewModel.utilityId, viewModel.utilityName,
                        0, null, result.data.amount, result.data.surcharge)

                val uiModel = UiModel<Any>(
                    status = Status.SUCCESS,
                    loading = false,
                    data = bbpsDoPaymentPayload
                )
                uiModel.isSuccessEnabled = true
                viewModel.loadingState.value = uiModel

            }

            is Result.Error -> {
                // A CHANGE_PASSWORD error is posted as SUCCESS, with the exception message as data
                // rather than as errorMessage, so observers take the success path.
                if(ErrorStatusMapper.toStatus(result) == Status.CHANGE_PASSWORD){
                    val uiModel = UiModel<Any>(Status.SUCCESS, loading = false, data = result.exception.message)
                    uiModel.isSuccessEnabled = true
                    viewModel.loadingState.value = uiModel
                }
                else{
                    // Any other error maps to its own status, and the exception message goes in
                    // errorMessage with the error flag set.
                    val uiModel = UiModel<Any>(
                        status = ErrorStatusMapper.statusOf(result),
                        loading = false,
                        errorMessage = result.exception.message
                    )
                    uiModel.isErrorEnabled = true
                    viewModel.loadingState.value = uiModel
                }

            }

            else -> {}
        }
    }


}
