/*
 * Draws the intra transfer header by passing its text, brush and color unchanged to TitleCard.
 */
package app.intra.transfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun IntraTransferHeaderContent(
    cardText: String,
    brush: Brush,
    color: Color
) {
   TitleCard(cardText,brush,color)
}
