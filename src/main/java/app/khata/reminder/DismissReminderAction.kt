package app.khata.reminder

/**
 * Each call reports KhataReminderAction.Primary to the onSelect callback it holds.
 */
class DismissReminderAction(private val onSelect: (KhataReminderAction) -> Unit) : Function0<Unit> {
    override fun invoke() {
        this.onSelect(KhataReminderAction.Primary)
    }
}
