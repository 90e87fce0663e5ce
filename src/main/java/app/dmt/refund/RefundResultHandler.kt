package app.dmt.refund

import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel

class RefundResultHandler(private val viewModel: DmtRefundListViewModel) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; cancelled or other results never reload.
        if (result.resultCode == -1) {
            val data = result.data
            if (data != null) {
                val extras = data.extras
                // Reload only when the finished screen returned a payload
                if (extras != null && extras.getString("DATA") != null) {
                    viewModel.loadTransferHistory()
                }
            }
        }
    }
}
