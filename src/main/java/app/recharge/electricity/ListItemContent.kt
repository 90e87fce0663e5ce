/*
 * Adds one lazy-list row per StateInfo, each drawn by StateInfoItem with the selection callback,
 * with rows addressed by index.
 */
package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.recharge.StateInfo

fun LazyListScope.ListItemContent(
    stateList: List<StateInfo>,
    onStateSelected: (StateInfo) -> Unit,
) {
    items(stateList.size) { index ->
        StateInfoItem(stateList[index], onStateSelected)
    }
}
