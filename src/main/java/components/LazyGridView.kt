package components

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A vertical grid of [columns] fixed columns, one [content] cell per item, in list order. */
@Composable
fun <T> LazyGridView(
    items: List<T>,
    modifier: Modifier = Modifier,
    columns: Int,
    content: @Composable LazyGridItemScope.(T) -> Unit,
) {
    LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = modifier) {
        items(items) { item -> content(item) }
    }
}
