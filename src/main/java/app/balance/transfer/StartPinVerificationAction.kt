/*
 * Submit handler that hides a flag, builds a payload in viewModelScope and then opens
 * VerifyPINActivity through the result launcher. A transaction ID is made synchronously and passed
 * with the entered value to generatePayload, and the payload is then read back from
 * viewModel.navigator.
 */
package app.balance.transfer

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import kotlinx.coroutines.launch
import app.interceptor.CryptoUtils
import app.balance.transfer.generatePayload as GeneratePayloadCoroutine

class StartPinVerificationAction(
   private val showDialog: MutableState<Boolean>,
   private val viewModel: BalanceTransferHistoryViewModel,
   private val context: Context,
   private val launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) : (String) -> Unit {
   override fun invoke(value: String) {
      // The flag is cleared before the coroutine starts, so it drops even if building the payload
      // suspends or fails.
      showDialog.value = false
      val transactionID = CryptoUtils.generateTransactionId(4)
      // The PIN step starts once the request is built (it reads the session in viewModelScope).
      viewModel.viewModelScope.launch {
         GeneratePayloadCoroutine(viewModel, value, transactionID)
         // navigator is read only after GeneratePayloadCoroutine returns in the same coroutine.
         val payload = viewModel.navigator

         val intent = Intent(context, VerifyPINActivity::class.java)
         val extras = bundleOf("DATA" to payload,
            "TYPE" to 15)

         intent.putExtras(extras)

         launcher.launch(intent)
      }
   }
}
