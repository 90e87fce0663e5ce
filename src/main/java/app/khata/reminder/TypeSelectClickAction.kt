/*
 * Click handler that passes the first element of its stored pair, the ReminderType, to onSelect.
 */
package app.khata.reminder

import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.ReminderType

class TypeSelectClickAction(
    private val onSelect: (ReminderType) -> Unit,
    private val selection: Pair<ReminderType, Int>,
) : Function0<Unit> {
    override fun invoke() {
        this.onSelect(this.selection.first)
    }
}
