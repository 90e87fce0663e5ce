/*
 * Handles an activity result the same way as ExtraDataResultCallback, except that the string extra
 * is read under the key "DATA". Only a RESULT_OK result carrying that extra does anything. It
 * resets the merchant-details and charges success flags, clears the phone field and its error,
 * stores the string as scanned data, marks the scan complete and calls initApis.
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

class QrScanResultCallback(
    private val controller: PhoneFieldState,
    private val scannedData: MutableState<String>,
    private val isScanComplete: MutableState<Boolean>,
    private val viewModel: IntraTransferViewModel,
    private val merchantDetailsState: State<UiModel<MerchantDetails>>,
    private val chargesState: State<UiModel<IntraTransferCharges>>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Cancelled or failed results return here without changing any state.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getStringExtra("DATA")?.let { data ->
            // Clears the previous lookup before loading data for the returned value.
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
