/*
 * Adds one lazy-list item that renders DocumentItemContent with the same callback and flags.
 */
package app.lead.proof

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.DocumentLazyListContent(
    content: (NavigationEvent) -> Unit,
    flags: Int
) {
    item {
        DocumentItemContent(content, flags)
    }
}
