/*
 * Fills a LazyListScope with one AdditionalDataRow item per data entry, looked up by position.
 */
package receipt

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.AdditionalReceiptData

internal class ReceiptDetailsLazyListBuilder(
    private val data: List<AdditionalReceiptData>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumnScope: LazyListScope) {
        // No key is given, and NullItemKeyProvider makes the content type null for every index.
        lazyColumnScope.items(count = data.size, key = null, contentType = { NullItemKeyProvider(data[it]) }, itemContent = {
            AdditionalDataRow(data[it])
        })
    }
}
