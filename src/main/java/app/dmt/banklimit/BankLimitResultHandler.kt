/*
 * Acts as an activity result callback that passes a successful return from a launched screen back
 * into the bank limit view model.
 */
package app.dmt.banklimit

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel

// Reloads the bank limit when the launched screen returns with data.
internal class BankLimitResultHandler(private val viewModel: DMTBankLimitViewModel) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Only RESULT_OK with extras holding a non-null "DATA" string triggers the reload.
            // Cancelled results, missing extras or a missing key do nothing, and the string's
            // content is only null-checked.
            if (data?.extras != null) {
                val pidDataValue = data.extras!!.getString("DATA")
                if (pidDataValue != null) {
                    viewModel.getBankLimit()
                }
            }
        }
    }
}
