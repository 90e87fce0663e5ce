/*
 * Renders the given text as a lazy-list item by passing it to showUpdateContent.
 */
package app.pos.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.TextItemContent(text: String) {
    showUpdateContent(text)
}
