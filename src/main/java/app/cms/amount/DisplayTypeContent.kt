/*
 * Captures one DisplayType and, when invoked in composition, renders it as a single
 * DisplayTypeRow.
 */
package app.cms.amount

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.DisplayType

class DisplayTypeContent(private val displayType: DisplayType) {
    @Composable
    operator fun invoke() {
        DisplayTypeRow(type = displayType)
    }
}
