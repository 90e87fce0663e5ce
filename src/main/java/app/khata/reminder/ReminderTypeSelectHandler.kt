/*
 * Stores the chosen type in the view model's mutableReminderType and then updates `dialogVisible`.
 */
package app.khata.reminder

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.ReminderType

class ReminderTypeSelectHandler(
    private val function: KhataReminderViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : Function1<ReminderType, Unit> {
    override fun invoke(type: ReminderType) {
        function.mutableReminderType.value = type
        // The dialog opens for any type whose ordinal is not 0 and closes for the first enum
        // constant.
        this.dialogVisible.value = type.ordinal != 0
    }
}
