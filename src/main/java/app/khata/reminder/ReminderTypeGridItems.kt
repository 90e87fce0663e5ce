/*
 * Draws one lazy-grid cell per reminder type pair as a ReminderTypeChooser. The cell reads
 * `selectedType` at draw time to pass the current choice. Every composition builds a new
 * ReminderTypeSelectHandler, which writes to the view model and `dialogVisible`.
 */
package app.khata.reminder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.ReminderType

class ReminderTypeGridItems(
    private val selectedType: State<ReminderType?>,
    private val function: KhataReminderViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : Function4<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Pair<ReminderType, Int>, Composer, Int, Unit> {
    override fun invoke(
        item: androidx.compose.foundation.lazy.grid.LazyGridItemScope,
        typeWrapper: Pair<ReminderType, Int>,
        composer: Composer,
        changed: Int,
    ) {
        // The 0x70 bits record whether `typeWrapper` changed. If the caller left them unset, they
        // are filled in here: 32 when the composer sees a new value, 16 when it does not.
        var dirty = changed
        // mark whether the grid item changed since the last composition
        if ((dirty and 0x70) == 0) {
            dirty = dirty or if (composer.changed(typeWrapper)) 32 else 16
        }
        // Worked number: changed = 0x80 with an unchanged pair gives dirty = 0x90, and 0x90 and
        // 0x2d1 = 144, so the cell may skip; a changed pair gives 0xA0, which masks to 0x80 and
        // forces a redraw.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags passed on are (dirty shr 3) and 0xe, so 0xA0 yields 0x4 and 0x90 yields
            // 0x2.
            ReminderTypeChooser(
                typeWrapper,
                this.selectedType.value,
                ReminderTypeSelectHandler(
                    function = function,
                    dialogVisible = dialogVisible
                ),
                composer,
                (dirty shr 3) and 0xe,
                0
            )
        }
    }
}
