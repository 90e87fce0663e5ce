/*
 * Renders DocumentPickerContent inside a lazy item with bits 4 to 6 of flags kept; for example,
 * 120 becomes 15 after the shift and 14 after the mask.
 */
package app.lead.proof

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.DocumentItemContent(
    content: (NavigationEvent) -> Unit,
    flags: Int
) {
    DocumentPickerContent(content, flags shr 3 and 0b1110)
}
