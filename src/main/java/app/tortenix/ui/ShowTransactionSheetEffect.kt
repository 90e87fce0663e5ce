/*
 * Turns each emitted pair from a flow into a file download titled with a localized string, showing
 * a toast when the download callback fires.
 */
package app.tortenix.ui

import android.content.Context
import app.ui.ImageCropUtils
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun showTransactionSheetEffect(flow: Flow<Pair<String, String>>, context: Context) {
    // collect does not return until the flow completes, so the calling coroutine stays occupied
    // while it collects.
    flow.collect(TransactionDialogCollector(context))
}

class TransactionDialogCollector(private val context: Context) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        val title = context.getString(R.string.text_renreren_transaction_history)
        // The pair's first and second values are passed through unchanged as the download's two
        // arguments.
        ImageCropUtils.downloadFile(
            context,
            title,
            value.first,
            value.second,
            ShowDownloadToast(context)
        )
    }

}
