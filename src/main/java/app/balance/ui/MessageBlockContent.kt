package app.balance.ui

import androidx.compose.runtime.Composable
import app.domain.home.HomeItem

@Composable
fun MessageBlockContent(item: HomeItem, onEvent: (HomeEvent) -> Unit, changed: Int) {
    // Sets the lowest bit of changed before passing it on, e.g. 4 becomes 5 and 5 stays 5.
    ContentCard(item, onEvent, changed or 1)
}
