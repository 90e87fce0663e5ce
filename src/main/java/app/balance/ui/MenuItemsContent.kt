/*
 * Draws one lazy-list row of menu tiles whose icon circles and label bars are all painted with the
 * brush the caller passes in. The receiver is LazyItemScope, so it can only be emitted as an item
 * of a lazy list.
 */
package app.balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer

// Placeholder row of three menu entries, each an icon circle and a label bar filled with the brush
@Composable
internal fun LazyItemScope.MenuItemsContent(navigation: Brush) {
    // SpaceEvenly leaves equal gaps between the tiles, and also before the first tile and after
    // the last.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The count is fixed at 3 and does not depend on any data; each pass emits one tile
        // column.
        repeat(3) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(dimensionResource(R.dimen.margin_small))
                // The clip comes before the border and the background, so both are drawn inside
                // the circle; the border is primary at 95% alpha.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.icon_size_extra_extra_large))
                        .clip(CircleShape)
                        .border(2.dp, MaterialTheme.colors.primary.copy(alpha = 0.95f), CircleShape)
                        .background(navigation)
                )
                Spacer(dimensionResource(R.dimen.margin_small))
                // The label bar is a fixed 8 by 50 dp rectangle and is not sized from any text.
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .width(50.dp)
                        .background(navigation)
                )
            }

        }
    }


}
