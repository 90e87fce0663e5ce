/*
 * Handles an activity result. Only a RESULT_OK result carrying a string extra under "EXTRA_DATA"
 * has any effect. For that result, it clears the success flags on the current merchant-details and
 * charges models and clears the phone field and its error. It then stores the string as scanned
 * data, marks the scan complete and calls initApis on the view model.
 */
package app.intra.transfer

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel

class ExtraDataResultCallback(
    private val controller: PhoneFieldState,
    private val scannedData: MutableState<String>,
    private val isScanComplete: MutableState<Boolean>,
    private val viewModel: IntraTransferViewModel,
    private val merchantDetailsState: State<UiModel<MerchantDetails>>,
    private val chargesState: State<UiModel<IntraTransferCharges>>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getStringExtra("EXTRA_DATA")?.let { data ->
            merchantDetailsState.value.isSuccessEnabled = false
            chargesState.value.isSuccessEnabled = false
            controller.setText("")
            controller.hideError()
            scannedData.value = data
            isScanComplete.value = true
            viewModel.initApis()
        }
    }
}
