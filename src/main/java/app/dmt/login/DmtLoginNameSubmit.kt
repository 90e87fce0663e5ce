/*
 * Fills in the login with the entered names. It writes firstName and lastName onto the view
 * model's verifyOtpData, then launches OtpActivity for a result. The activity gets that object
 * under "DATA" and the number 16 under "TYPE". If verifyOtpData is null, nothing is written and no
 * screen starts.
 */
package app.dmt.login

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity

class DmtLoginNameSubmit(
    private val viewModel: DMTLoginViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Function2<String, String, Unit> {
    override operator fun invoke(firstName: String, lastName: String) {
        // The names are set in place, so anything else reading viewModel.verifyOtpData sees them
        // too.
        viewModel.verifyOtpData?.apply {
            this.firstName = firstName
            this.lastName = lastName
        }
        viewModel.verifyOtpData?.let {
            getActivity(it)
        }
    }

    private fun getActivity(verifyOtpData: DmtLoginVerifyOtpUiModel) {
        val intent = Intent(context, OtpActivity::class.java)
        // bundleOf throws if verifyOtpData is not a type a Bundle can hold, such as Parcelable or
        // Serializable.
        val bundle = bundleOf(
            "DATA" to verifyOtpData,
            "TYPE" to 16
        )
        intent.putExtras(bundle)
        // The result comes back through the callback registered when this launcher was created.
        launcher.launch(intent)
    }
}
