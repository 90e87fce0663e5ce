/*
 * Exposes the document types as a dropdown list in a StateFlow, plus a suspend call that loads
 * them.
 */
package app.document.type

import com.renreren.mahaepay_aeps.ui.model.cms.DocumentTypeDropDown
import kotlinx.coroutines.flow.StateFlow

interface DocumentTypeDelegate {
    val documentTypes: StateFlow<List<DocumentTypeDropDown>>
    suspend fun documentType(requestBody: String)
}
