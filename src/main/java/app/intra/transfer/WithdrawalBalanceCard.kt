/*
 * Draws a single-row card with the withdrawal balance label at one end and the formatted amount at
 * the other, on a rounded background filled with the given brush. The label uses color at 80
 * percent alpha. The amount ignores color and is always black, bold and 16sp, and it is formatted
 * from the raw string by StringUtils.formatCurrency.
 */
package app.intra.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.R

@Composable
fun WithdrawalBalanceCard(brush: Brush, color: Color, amount: String) {
    // The height comes from card_height_small, so longer text cannot make the card taller. Padding
    // follows background in the chain, so the brush also fills the padded edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.card_height_small))
            .background(brush, RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)))
            .padding(dimensionResource(R.dimen.margin_regular)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // color.copy keeps the hue and lowers only the alpha, so the label stays a little fainter
        // than the given color.
        Text(
            text = stringResource(R.string.text_withdrawal_balance),
            modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_small)),
            color = color.copy(alpha = 0.8f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // The textAlign parameter overrides the Start set in the style, so Center applies. No
        // color parameter is passed, so the style's black is used.
        Text(
            text = StringUtils.formatCurrency(amount),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_small)),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Start
            )
        )
    }
}
