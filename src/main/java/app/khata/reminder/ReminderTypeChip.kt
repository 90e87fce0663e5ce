/*
 * Composable lambda that redraws ReminderTypeChooser with fixed arguments.
 */
package app.khata.reminder

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.ReminderType

class ReminderTypeChip(
    private val typeWrapper: Pair<ReminderType, Int>,
    private val selectedType: ReminderType?,
    private val onSelect: (ReminderType) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The `changed` argument is ignored; changedFlags gets bit 1 forced on, and defaultFlags
        // is passed through unchanged.
        ReminderTypeChooser(this.typeWrapper, this.selectedType, this.onSelect, composer, changedFlags or 1, defaultFlags)
    }
}
