package app.ledger.ui

import android.content.Context
import android.widget.Toast
import com.renreren.mahaepay_aeps.R
import app.ui.ImageCropUtils.downloadFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LedgerScreenEffect(
    private val events: Flow<Pair<String, String>>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the flow stays open; each pair is the file's url and extension, and the
        // callback shows the download toast.
        events.collect {
            downloadFile(
                context,
                context.getString(R.string.text_renreren_credit_ledger_history),
                it.first, it.second
            ) {
                Toast.makeText(
                    context, R.string.text_download_complete, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
