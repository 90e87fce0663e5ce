/*
 * Builds lazy list content with one row per document, each drawn by DocumentTypeItem, and passes
 * row clicks to onSelected.
 */
package app.chooser

import androidx.compose.foundation.lazy.LazyListScope
import app.lead.document.DocumentTypeItem
import com.renreren.model.GalraVikTypeData

/**
 * Lazy list content showing one item per [GalraVikTypeData], each rendered
 * with the [DocumentTypeItem] composable.
 */
internal class DocumentListContent(
    private val documents: List<GalraVikTypeData>,
    private val onSelected: (GalraVikTypeData) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // A null key makes rows keyed by position, and NullKeyProvider turns every content type
        // into null, so all rows share one type.
        listScope.items(
            key = null,
            count = documents.size,
            contentType = {
                NullKeyProvider(documents[it])
            }
        ) { index ->
            val document = documents[index]
            DocumentTypeItem(item = document, onClick = { onSelected(it) })
        }
    }
}
