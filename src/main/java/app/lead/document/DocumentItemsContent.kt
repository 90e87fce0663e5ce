/*
 * Renders the document at one lazy-list index and gives it a click listener.
 */
package app.lead.document

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renreren.model.GalraVikTypeData

class DocumentItemsContent(
    private val items: List<GalraVikTypeData>,
    private val onClick: (GalraVikTypeData) -> Unit,
    changed: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        // Keyed on onClick, so a new listener is created only when the callback changes.
        val listener = remember(onClick) { DocumentClickListener(onClick) }
        DocumentTypeItem(data, listener)
    }
}
