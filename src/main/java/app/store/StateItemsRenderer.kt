/*
 * Lazy list item lambda that shows the name of the state at the given index in a MenuLabel; clicks
 * are handled by a StateClickAction.
 */
package app.store

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.FormField
import app.ui.MenuLabel
import com.renreren.model.StateCityListData

class StateItemsRenderer(
    private val states: List<StateCityListData>,
    private val onStateSelected: (StateCityListData) -> Unit,
    private val searchState: FormField
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside states throws, so the item count given to the list must equal
        // states.size.
        val state = states[index]

        MenuLabel(
            text = state.name,
            onClick = StateClickAction(
                onStateSelected = onStateSelected,
                state = state,
                searchState = searchState
            )
        )
    }
}
