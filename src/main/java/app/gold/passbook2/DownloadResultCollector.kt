/*
 * For each emitted pair, opens a toast dialog titled with the gold string, using the first value
 * as path and the second as format. Clicking the PDF option shows the download-complete toast.
 */
package app.gold.passbook2

import android.content.Context
import app.ui.showToastDialog
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.flow.FlowCollector

class DownloadResultCollector(
    private val context: Context
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        showToastDialog(
            context = context,
            title = context.getString(R.string.text_gold),
            path = value.first,
            format = value.second,
            onClickPdf = DownloadCompleteToast(context)
        )
    }
}
