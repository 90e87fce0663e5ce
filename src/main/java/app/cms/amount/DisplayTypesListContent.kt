/*
 * Holds a list of DisplayType values and, when invoked as a composable, renders them through
 * AmountItemsList.
 */
package app.cms.amount

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.DisplayType

class DisplayTypesListContent(
    private val displayTypes: List<DisplayType>
) {
    @Composable
    operator fun invoke() {
        AmountItemsList(displayTypes = displayTypes)
    }
}
