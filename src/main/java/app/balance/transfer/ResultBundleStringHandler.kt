package app.balance.transfer

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.SendReverseCreditOtp
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.MutableState

/**
 * Handles an activity result by reading the string stored under "DATA" in the result intent's
 * extras bundle. If the string is found, the handler reloads the view model data, stores the id in
 * reportId, sets showTransferReport to true and turns off isSuccessEnabled on the captured
 * UiModel.
 */
class ResultBundleStringHandler(
    private val viewModel: BalanceTransferHistoryViewModel,
    private val reportId: MutableState<String>,
    private val showTransferReport: MutableState<Boolean>,
    private val uiModelState: UiModel<SendReverseCreditOtp>
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // A non-OK result code returns at once. A missing intent, extras bundle or "DATA" string
        // also returns, and none of the state is changed.
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data ?: return
        val extras = data.extras ?: return
        val id = extras.getString("DATA") ?: return

        viewModel.loadData()
        reportId.value = id
        showTransferReport.value = true
        uiModelState.isSuccessEnabled = false
    }
}
