/*
 * Composable lambda that redraws ReminderContent with fixed arguments.
 */
package app.khata.reminder

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import com.renreren.shared.result.UiModel

class ReminderScreenHost(
    private val viewModel: KhataReminderViewModel,
    private val uiState: UiModel<Any>,
    private val content: (KhataReminderAction) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The `changed` argument is ignored; the stored flags get bit 1 forced on, for example
        // 0x30 becomes 0x31.
        ReminderContent(this.viewModel, this.uiState, this.content, composer, changedFlags or 1)
    }
}
