/*
 * Hands the item and onEvent straight to ContentCard for drawing.
 */
package app.balance.ui

import androidx.compose.runtime.Composable
import app.domain.home.HomeItem

@Composable
fun MessageBlockContent(item: HomeItem, onEvent: (HomeEvent) -> Unit, changed: Int) {
    ContentCard(item, onEvent)
}
