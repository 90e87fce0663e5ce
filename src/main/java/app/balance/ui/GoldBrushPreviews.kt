/*
 * Draws placeholder layouts whose bars, dots and blocks are all painted with one Brush supplied by
 * the caller. PreviewCards stacks a PreviewSteps card above two card-shaped Surfaces, and each of
 * those holds a wide bar followed by a PageIndicator row of dots. Spacing, corner radius and
 * elevation come from dimension resources, while bar and dot sizes are fixed dp values. The brush
 * is passed down unchanged, so every shape is filled the same way and one brush change restyles
 * the whole preview.
 */
package app.balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.dimensionResource

/**
 * Top-level preview: the caller owns the brush, and every child receives that same instance.
 */
@Composable
fun PreviewCards(
    brush: Brush
) {
    Column {
        // The steps card comes first, then a margin_regular spacer, then the two indicator cards.
        PreviewSteps(brush = brush)

        VerticalSpacer(dimensionResource(id = R.dimen.margin_regular))

        // First indicator card: margin_large spacers above and below its content pad it evenly,
        // unlike the second card.
        Surface(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_large)),
            elevation = dimensionResource(id = R.dimen.elevation_regular),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular))
        ) {
            Column {
                VerticalSpacer(dimensionResource(id = R.dimen.margin_large))

                // A 150 by 10 dp bar, inset on all sides by margin_medium, sits above the dot row.
                Box(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.margin_medium))
                        .height(10.dp)
                        .width(150.dp)
                        .background(brush = brush)
                )

                PageIndicator(brush = brush)

                VerticalSpacer(dimensionResource(id = R.dimen.margin_large))
            }
        }

        // Repeats the first card but has no bottom spacer, so its content ends directly at the
        // indicator row.
        Surface(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_large)),
            elevation = dimensionResource(id = R.dimen.elevation_regular),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular))
        ) {
            Column {
                VerticalSpacer(dimensionResource(id = R.dimen.margin_large))

                Box(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.margin_medium))
                        .height(10.dp)
                        .width(150.dp)
                        .background(brush = brush)
                )

                PageIndicator(brush = brush)
            }
        }
    }
}

/**
 * Card with two columns of short bars that SpaceBetween pushes to opposite edges, centred
 * vertically against each other.
 */
@Composable
fun PreviewSteps(
    brush: Brush
) {
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_large)),
        elevation = dimensionResource(id = R.dimen.elevation_regular),
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.margin_medium)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left column: three bars 30, 20 and 40 dp wide, separated first by a margin_medium
            // spacer and then by a spacer at its default size.
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.margin_medium))
            ) {
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .height(5.dp)
                        .background(brush = brush)
                )
                VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
                Box(
                    modifier = Modifier
                        .width(20.dp)
                        .height(5.dp)
                        .background(brush = brush)
                )
                // Called without a size, so this gap comes from the spacer's own default rather
                // than a dimension resource.
                VerticalSpacer()
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(5.dp)
                        .background(brush = brush)
                )
            }

            // End alignment lines up bars of different widths along the right edge.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                // A 70 by 16 dp Surface wraps a narrower bar and forms the top block of the right
                // column.
                Surface(
                    modifier = Modifier
                        .width(70.dp)
                        .height(16.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .width(20.dp)
                            .height(5.dp)
                            .background(brush = brush)
                    )
                }
                VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .height(5.dp)
                        .background(brush = brush)
                )
                VerticalSpacer()
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(5.dp)
                        .background(brush = brush)
                )
            }
        }
    }
}

/**
 * Row of 8 dp dots spaced margin_large apart and inset by margin_regular on every side.
 */
@Composable
internal fun PageIndicator(
    brush: Brush
) {
    // Only the list's size matters because item values are ignored, so adding an entry adds a dot.
    val pages = listOf(1, 2, 3)
    LazyRow(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        horizontalArrangement = Arrangement
            .spacedBy(dimensionResource(id = R.dimen.margin_large))
    ) {
        items(pages) { _ ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(brush)
            )
        }
    }
}
