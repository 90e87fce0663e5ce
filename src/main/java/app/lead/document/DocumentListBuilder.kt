/*
 * Fills a lazy list with one entry per document, each drawn by a shared DocumentItemsContent.
 */
package app.lead.document

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.GalraVikTypeData

class DocumentListBuilder(
    private val items: List<GalraVikTypeData>,
    private val onClick: (GalraVikTypeData) -> Unit,
    private val changed: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemContent = DocumentItemsContent(items, onClick, changed)
        // Null keys leave items keyed by position, and NoKeyFunction gives every item the same
        // null content type.
        scope.items(items.size, null, ItemByIndexFunction(NoKeyFunction, items)) { index ->
            itemContent(this, index)
        }
    }
}
