/*
 * Click handler that gathers the entered amount details, the beneficiary phone field and the view
 * model's credentials into one transfer payload. It then opens the PIN verification activity with
 * that payload through the supplied result launcher. The outcome comes back through whatever
 * callback that launcher was registered with, not through this class.
 */
package app.dmt.transfer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import app.ui.ValidatedInput as InputField
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtTransferPayloadUiModel
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import androidx.activity.compose.ManagedActivityResultLauncher

class DmtTransferVerifyPinAction(
    private val amountData: AcceptAmountUiModel,
    private val mobileNumberProvider: PhoneFieldState,
    private val viewModel: DmtTransferViewModel,
    private val sessionStore: InputField,
    private val context: Context,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {

    override fun invoke() {

        // Copies the current phone field text into the shared amount model first, so the payload
        // below reads it back, and the change stays on that model for anyone else holding it.
        amountData.beneMobileNumber =
            mobileNumberProvider.text

        // Numeric amounts and charges are passed on as strings, and credential fields that are
        // null become empty strings.
        val payload = DmtTransferPayloadUiModel(
            amount = amountData.amount,
            totalAmount = amountData.totalAmount.toString(),
            uic = viewModel.credentialData.uic.orEmpty(),
            mobileNumber = viewModel.credentialData.mobileNumber.orEmpty(),
            maBeneficiariesId = viewModel.selectedBene?.id.toString(),
            transferMode = amountData.transferMode,
            sessionRQ = viewModel.credentialData.sessionRQ.orEmpty(),
            maBankTypeId = sessionStore.hint.orEmpty(),
            transactionCharges = amountData.transactionCharges.toString(),
            transferList = "YES",
            beneMobileNumber = amountData.beneMobileNumber
        )

        val intent = Intent(
            context,
            VerifyPINActivity::class.java
        )

        // Both extras go in one bundle, and bundleOf throws if the payload's type is not one a
        // Bundle can hold.
        intent.putExtras(
            bundleOf(
                "DATA" to payload,
                "TYPE" to 6
            )
        )

        // Launching is asynchronous, so invoke returns before the PIN has been checked.
        activityLauncher.launch(intent)
    }
}
