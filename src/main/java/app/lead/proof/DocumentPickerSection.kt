/*
 * Hosts DocumentLazyListContent in a LazyColumn, so the picker is a scrolling list with one item.
 */
package app.lead.proof

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Composable
fun DocumentPickerSection(
    content: (NavigationEvent) -> Unit,
    flags: Int
) {
    LazyColumn {
        DocumentLazyListContent(content, flags)
    }
}
