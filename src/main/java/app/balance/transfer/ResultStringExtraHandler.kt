package app.balance.transfer

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.SendReverseCreditOtp
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.MutableState

/**
 * Follows the same flow as ResultBundleStringHandler, but reads the id with
 * getStringExtra("EXTRA_DATA") directly from the result intent.
 */
class ResultStringExtraHandler(
    private val viewModel: BalanceTransferHistoryViewModel,
    private val reportId: MutableState<String>,
    private val showTransferReport: MutableState<Boolean>,
    private val uiModelState: UiModel<SendReverseCreditOtp>
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // A cancelled result, or a missing intent or extra, leaves loadData, reportId,
        // showTransferReport and isSuccessEnabled untouched.
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data ?: return
        val id = data.getStringExtra("EXTRA_DATA") ?: return

        viewModel.loadData()
        // reportId is written before showTransferReport becomes true.
        reportId.value = id
        showTransferReport.value = true
        uiModelState.isSuccessEnabled = false
    }
}
