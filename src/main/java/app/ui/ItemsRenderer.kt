package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ItemsRenderer(
    val items: List<Any?>,
    val content: Function4<LazyItemScope, Any?, Composer, Int, Unit>,
    val flags: Int
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        @Suppress("NAME_SHADOWING") var p4 = p4
        // Bits 0xe track p1: 4 means changed and 2 means unchanged. They are filled in only when
        // the caller left them at 0.
        if (p4 and 0xe == 0) p4 = p4 or if (p3.changed(p1)) 4 else 2
        // Bits 0x70 track p2 in the same way: 32 means changed and 16 means unchanged.
        if (p4 and 0x70 == 0) p4 = p4 or if (p3.changed(p2)) 32 else 16
        // The masked value equals 0x92 only when both tracked inputs are unchanged. Only then can
        // the group be skipped, and only while the composer is skipping.
        if (p4 and 0x2db xor 0x92 == 0 && p3.skipping) p3.skipToGroupEnd() else {
            val item = items[p2]
            // Change flags for the item content: scope bits kept, item bits recomputed
            var itemFlags = p4 and 0xe
            if (itemFlags and 0xe == 0) itemFlags = itemFlags or if (p3.changed(p1)) 4 else 2
            // The item itself is compared, so a new item at the same index still recomposes.
            if (itemFlags and 0x70 == 0) itemFlags = itemFlags or if (p3.changed(item)) 32 else 16
            if (itemFlags and 0x2db xor 0x92 == 0 && p3.skipping) p3.skipToGroupEnd() else {
                content(
                    p1, item, p3, (itemFlags and 0x70) or (itemFlags and 0xe) or (flags shr 12 and 0x380)
                )
            }
        }
    }
}
