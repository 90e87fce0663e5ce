/*
 * Sealed pair of singleton reminder actions, Primary and Secondary, for exhaustive matching.
 */
package app.khata.reminder

sealed class KhataReminderAction {
    object Secondary : KhataReminderAction()
    object Primary : KhataReminderAction()
}
