/*
 * Renders one lazy-list row as a divider followed by showFilterBar, which shows the string at the
 * given index of texts with EmptyLambda as its callback. Compose change flags decide whether the
 * row can be skipped.
 */
package app.balance.transfer

import app.history.showFilterBar
import app.ui.Divider
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import androidx.compose.runtime.Composer as g_2

class ItemTextRenderer(
    private val texts: List<Any?>
) : (h_2, Int, g_2, Int) -> Unit {

    override fun invoke(
        item: h_2,
        index: Int,
        composer: g_2,
        changed: Int
    ) {
        // Compose change flags: skip the item when its inputs did not change
        var dirty = changed
        // Flags the caller did not supply are filled in here. The composer is asked whether item
        // and index changed, and each is marked as changed or unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each element of texts must be a String, or this cast throws ClassCastException.
            val text = texts[index] as String
            var textDirty = dirty and 0xe
            // The text's own change state is tracked separately, so the inner group can still be
            // skipped when the string is the same.
            if ((textDirty and 0x70) == 0) {
                textDirty = textDirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((textDirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Divider(0.0f, composer, 0, 1)
                showFilterBar(text, EmptyLambda, composer, textDirty shr 3 and 0xe or 0x30, 0)
            }
        }
    }
}
