/*
 * Adds one lazy list row per circle, each drawn by CircleItem with the shared selection callback.
 */
package app.recharge

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.recharge.CircleDetails

fun LazyListScope.CircleListContent(
    details: List<CircleDetails>,
    onCircleSelected: (CircleDetails) -> Unit,
    selectedCircleIndex: Int
) {
    items(details.size) { index ->
        CircleItem(details[index], onCircleSelected)
    }
}
