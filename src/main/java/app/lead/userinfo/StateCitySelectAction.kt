/*
 * Zero-argument click action that first hands the chosen StateCityListData to onStateCitySelected
 * and then empties queryState, so the callback still sees the typed query.
 */
package app.lead.userinfo

import com.renreren.model.StateCityListData
import app.ui.RegexField as TextFieldState
import kotlin.jvm.internal.Lambda

class StateCitySelectAction(
    val onStateCitySelected: (StateCityListData) -> Unit,
    val stateCity: StateCityListData,
    val queryState: TextFieldState
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onStateCitySelected(stateCity)
        queryState.setText("")
    }
}
