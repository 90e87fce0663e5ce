/*
 * Fills a LazyListScope with one item per GalraVik type. Item content comes from
 * DocumentTypeItemsContent, which is built from the list, the click handler and the selected
 * index, and content types come from IndexedDocumentMapper.
 */
package app.galravik.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.GalraVikTypeData

class GalraVikListBuilder(
    private val galraVikTypes: List<GalraVikTypeData>,
    private val onItemClick: (GalraVikTypeData) -> Unit,
    private val selectedIndex: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val types = galraVikTypes
        val clickHandler = onItemClick
        val selected = selectedIndex
        val contentBlock = DocumentTypeItemsContent(types, clickHandler, selected)

        scope.items(
            count = types.size,
            key = null,
            contentType = IndexedDocumentMapper(NullDocumentMapper, types),
            itemContent = contentBlock
        )
    }
}
