/*
 * Click callback for one state row: passes the state to onStateSelected first, then clears the
 * search field text.
 */
package app.store

import app.ui.FormField
import com.renreren.model.StateCityListData

class StateClickAction(
    private val onStateSelected: (StateCityListData) -> Unit,
    private val state: StateCityListData,
    private val searchState: FormField
) : () -> Unit {

    override fun invoke() {
        onStateSelected(state)
        searchState.setText("")
    }
}
