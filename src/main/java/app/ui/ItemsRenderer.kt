package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ItemsRenderer(
    val items: List<Any?>,
    val content: Function4<LazyItemScope, Any?, Composer, Int, Unit>,
    val flags: Int
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        @Suppress("NAME_SHADOWING") var changedFlags = changedFlags
        // Bits 0xe track scope: 4 means changed and 2 means unchanged. They are filled in only when
        // the caller left them at 0.
        if (changedFlags and 0xe == 0) changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
        // Bits 0x70 track index in the same way: 32 means changed and 16 means unchanged.
        if (changedFlags and 0x70 == 0) changedFlags = changedFlags or if (composer.changed(index)) 32 else 16
        // The masked value equals 0x92 only when both tracked inputs are unchanged. Only then can
        // the group be skipped, and only while the composer is skipping.
        if (changedFlags and 0x2db xor 0x92 == 0 && composer.skipping) composer.skipToGroupEnd() else {
            val item = items[index]
            // Change flags for the item content: scope bits kept, item bits recomputed
            var itemFlags = changedFlags and 0xe
            if (itemFlags and 0xe == 0) itemFlags = itemFlags or if (composer.changed(scope)) 4 else 2
            // The item itself is compared, so a new item at the same index still recomposes.
            if (itemFlags and 0x70 == 0) itemFlags = itemFlags or if (composer.changed(item)) 32 else 16
            if (itemFlags and 0x2db xor 0x92 == 0 && composer.skipping) composer.skipToGroupEnd() else {
                content(
                    scope, item, composer, (itemFlags and 0x70) or (itemFlags and 0xe) or (flags shr 12 and 0x380)
                )
            }
        }
    }
}
