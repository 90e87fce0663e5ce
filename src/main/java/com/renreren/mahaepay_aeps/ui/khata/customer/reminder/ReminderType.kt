/*
 * Lists the two reminder modes, each carrying its display text.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.reminder

enum class ReminderType(val label: String) {
    SEND_REMINDER("Send Reminder"), SET_DUE_DATE("Set Due Date"),
}
