/*
 * Builds a transfer payload from the entered amount, the picked contact and the view model's
 * credential, card and reference data. It then starts VerifyPINActivity with that payload through
 * the result launcher. The result comes back to whatever callback the launcher was registered
 * with.
 */
package app.dmt.receipt

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtTransferPayloadUiModel
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import androidx.activity.compose.ManagedActivityResultLauncher

class OpenVerifyPinAction(
    private val amountModel: AcceptAmountUiModel,
    private val contacts: PhoneFieldState,
    private val viewModel: DmtReceiptViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : Function0<Unit> {

    override fun invoke() {
        // Writes the phone field into the shared amount model first, so beneMobileNumber below
        // holds the current contact; the caller's model instance is changed.
        amountModel.beneMobileNumber = contacts.getText()

        val viewModel = viewModel
        val data = amountModel
        val amount = data.amount
        val uicCredentials = viewModel.credentialData
        // Missing credential data turns uic, mobileNumber and sessionRQ into empty strings rather
        // than failing.
        val uic = uicCredentials?.uic ?: ""
        val mobileCredentials = viewModel.credentialData
        val mobileNumber = mobileCredentials?.mobileNumber ?: ""
        val lastAmountText = viewModel.lastAmount.toString()
        val charges = data.transactionCharges.toString()
        val transferMode = data.transferMode
        val sessionCredentials = viewModel.credentialData
        val sessionRQ = sessionCredentials?.sessionRQ ?: ""
        val cardAmount = viewModel.cardAmount
        // A null card amount or reference number also becomes an empty string.
        val cardAmountText = cardAmount?.toString() ?: ""
        val referenceNumber = viewModel.referenceNumber
        val referenceNumberText = referenceNumber ?: ""
        val totalAmount = data.totalAmount.toString()
        val beneMobileNumber = data.beneMobileNumber
        // Arguments are positional, so their order must match the DmtTransferPayloadUiModel
        // constructor; the literal YES sits in the tenth slot.
        val model = DmtTransferPayloadUiModel(
            amount, totalAmount, uic, mobileNumber, lastAmountText,
            transferMode, sessionRQ, cardAmountText, charges, "YES", referenceNumberText, beneMobileNumber,
        )
        val intent = Intent(context, VerifyPINActivity::class.java)
        val type = 7
        // The payload and the type code 7 travel as extras under the keys DATA and TYPE, so these
        // keys must match what the receiving activity reads.
        intent.putExtras(bundleOf("DATA" to model, "TYPE" to type))
        launcher.launch(intent)
    }
}
