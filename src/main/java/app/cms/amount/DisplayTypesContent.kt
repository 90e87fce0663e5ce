/*
 * Lazy-list content that adds one DisplayTypeRow item per DisplayType in list order; an empty list
 * adds no items.
 */
package app.cms.amount

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.renreren.mahaepay_aeps.ui.model.cms.DisplayType

class DisplayTypesContent(
    private val displayTypes: List<DisplayType>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(displayTypes) { DisplayTypeRow(type = it) }
    }
}
