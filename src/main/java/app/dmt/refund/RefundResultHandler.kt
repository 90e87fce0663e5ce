package app.dmt.refund

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel

class RefundResultHandler(private val viewModel: DmtRefundListViewModel) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Cancelled or other results never reload.
        if (result.resultCode == Activity.RESULT_OK) {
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
