/*
 * Composable content lambda that draws ReminderContent with the current uiState value, or keeps
 * the earlier output when composition allows skipping.
 */
package app.khata.reminder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import com.renreren.shared.result.UiModel

class ReminderScreenContent(
    private val function: KhataReminderViewModel,
    private val onAction: (KhataReminderAction) -> Unit,
    private val changedFlags: Int,
    private val uiState: State<UiModel<Any>>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Worked number: changedFlags = 0x10 gives (0x80 and 0x380) or 0x48 = 0xC8 as the
            // flags passed to ReminderContent.
            ReminderContent(function, uiState.value, onAction, composer, ((changedFlags shl 3) and 0x380) or 0x48)
        }
    }
}
