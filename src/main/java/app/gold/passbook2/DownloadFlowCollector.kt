/*
 * Suspends until the flow of path and format pairs completes, handing each pair to a new
 * DownloadResultCollector; the coroutine scope argument is ignored.
 */
package app.gold.passbook2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class DownloadFlowCollector(
    private val flow: Flow<Pair<String, String>>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectDownloads()
    }

    suspend fun collectDownloads() {
        flow.collect(DownloadResultCollector(context))
    }
}
