/*
 * Draws one row of the state/city list as a MenuLabel for the item at the given index, with
 * StateCitySelectAction handling its click using that item and the colors.
 */
package app.lead.userinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.FormField
import app.ui.MenuLabel
import com.renreren.model.StateCityListData

class StateCityItemContent(
    private val states: List<StateCityListData>,
    private val onClick: (StateCityListData) -> Unit,
    private val colors: FormField
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Track whether the scope or index changed to decide if the item can be skipped
        var dirty = flags
        // When the caller's flags do not already describe the scope, composer.changed(scope)
        // supplies that bit. The index bits are filled the same way below.
        if ((flags and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        }
        if ((flags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within states, or this throws IndexOutOfBoundsException.
            val data = states[index]
            MenuLabel(data.name, StateCitySelectAction(onClick, data, colors), composer, 0, 0)
        }
    }
}
