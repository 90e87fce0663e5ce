package app.balance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Places the items in consecutive rows of [size] items each; the last row may hold fewer items.
 *
 * @param items items to be placed in the rows
 * @param modifier the modifier to be applied to each row
 * @param size the number of items in each row
 * @param itemContent defines the content of each item
 */
@Composable
fun <T> ItemRows(
    items: List<T>,
    modifier: Modifier = Modifier,
    size: Int = 2,
    itemContent: @Composable (RowScope.(T) -> Unit),
) {
    // A size of zero would make chunked throw and the width fraction divide by zero.
    require(size > 0) { "size $size must be greater than zero." }

    // For example, 5 items with size 2 give rows of 2, 2 and 1, and an empty list draws no rows.
    val rows = items.chunked(size)

    rows.forEach { filteredItems ->
        Row(
            modifier = modifier.padding(4.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With size 3 the fractions are 1/3, 1/2 and 1, so each cell gets a third. A short
            // last row keeps those shares and leaves the rest empty.
            filteredItems.forEachIndexed { index, t ->
                // Each cell takes an equal share of the width still left in the row.
                Box(Modifier.fillMaxWidth(1f / (size - index)), contentAlignment = Alignment.TopStart) {
                    this@Row.itemContent(t)
                }
            }
        }
    }
}
