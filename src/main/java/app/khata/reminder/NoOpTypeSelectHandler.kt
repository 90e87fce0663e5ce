package app.khata.reminder

import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.ReminderType

/**
 * Selection callback that takes any ReminderType and does no work.
 */
object NoOpTypeSelectHandler : Function1<ReminderType, Unit> {
    override fun invoke(it: ReminderType) {}
}
