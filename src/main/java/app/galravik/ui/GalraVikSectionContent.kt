/*
 * Wraps a list of GalraVik types and a selection callback as a composable lambda that renders them
 * through DocumentTypeList.
 */
package app.galravik.ui

import androidx.compose.runtime.Composable
import app.lead.document.DocumentTypeList
import com.renreren.model.GalraVikTypeData

class GalraVikSectionContent(
    private val documentTypes: List<GalraVikTypeData>,
    private val onSelect: (GalraVikTypeData) -> Unit,
    private val updateFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val types = documentTypes
        val selectionHandler = onSelect
        DocumentTypeList(types, selectionHandler)
    }
}
