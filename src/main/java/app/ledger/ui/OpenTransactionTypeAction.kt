/*
 * Launches the transaction type activity through a managed result launcher and adds a DATA extra
 * set to LEDGER_HISTORY to the intent.
 */
package app.ledger.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity

/**
 * Opens the transaction type picker; its result comes back through launcher's registered
 * callback.
 */
internal class OpenTransactionTypeAction(private val context: Context, private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(context, TransactionTypeActivity::class.java)
        intent.putExtra("DATA", "LEDGER_HISTORY")
        launcher.launch(intent)
    }
}
