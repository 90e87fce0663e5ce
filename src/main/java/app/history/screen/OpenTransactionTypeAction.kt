/*
 * Starts TransactionTypeActivity through the supplied result launcher, so its result goes back to
 * whatever registered that launcher. The intent carries a DATA extra set to TRANSACTION_HISTORY,
 * which the opened activity can read.
 */
package app.history.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity

class OpenTransactionTypeAction(
    val context:Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {

    override fun invoke() {

        val intent = Intent(context, TransactionTypeActivity::class.java)

        intent.putExtra(
                "DATA",
                "TRANSACTION_HISTORY"
            )

        launcher.launch(intent)
    }
}
