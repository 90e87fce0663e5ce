/*
 * Builds the Compose UI for a mini statement response. showMiniStatement puts a card around a lazy
 * list and renders each entry of the response's lastrecord list with showLastRecord. Each record
 * shows its date and rupee amount side by side. Beneath them, only when the record has a non-empty
 * type, it shows a tinted icon and the mode text, styled through TransactionTypeStyle. The object
 * holds no state, and showWeightedText and showLabelValue are standalone rows that reuse the same
 * half-weight, 13sp text pattern.
 */
package ministatement

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R
import com.renreren.model.aeps.LastRecord
import com.renreren.model.aeps.MiniStatementResp
import transaction.TransactionTypeStyle

object MiniStatementScreen2 {
    @Composable
    fun showMiniStatement(data: MiniStatementResp) {
        Card(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            elevation = dimensionResource(R.dimen.margin_extra_small)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_regular))
            ) {
                // orEmpty turns a null lastrecord into an empty list, so the card still draws,
                // with no rows, instead of failing. Each record becomes one lazy item, composed
                // only when it scrolls into view.
                items(data.lastrecord.orEmpty()) { record ->
                    showLastRecord(record)
                }
            }
        }
    }

    @Composable
    fun showLastRecord(record: LastRecord) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_regular))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small))
            ) {
                // The date and amount each get weight 0.5 with fill, so they split the row's width
                // evenly after padding. A null date shows as blank text.
                Text(
                    text = record.date ?: "",
                    modifier = Modifier.weight(0.5f, true),
                    fontSize = 13.sp
                )
                // A null amount is passed to the symbol_rupees_amount format as "0.00", so a
                // missing amount reads as zero rather than an empty value.
                Text(
                    text = stringResource(R.string.symbol_rupees_amount, record.amount ?: "0.00"),
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.margin_small))
                        .weight(0.5f, true),
                    style = MaterialTheme.typography.h4.copy(
                        color = MaterialTheme.colors.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
                    .padding(top = dimensionResource(R.dimen.margin_small)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val type = record.type
                // The icon and mode are drawn only for a non-null, non-empty type, because both
                // TransactionTypeStyle lookups take it as their key. A record without a type
                // leaves this row empty but keeps its top padding.
                if (!type.isNullOrEmpty())
                {
                    val tint = TransactionTypeStyle.color(type)
                    // Same tint as ColorFilter.tint(tint), built from the platform filter classes
                    val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29)
                        // BlendModeColorFilter and BlendMode exist only from API 29, so older
                        // devices get the PorterDuff equivalent. SRC_IN keeps the icon's alpha
                        // shape and fills it with the tint colour. asComposeColorFilter then wraps
                        // either platform filter for Image.
                        BlendModeColorFilter(tint.toArgb(), BlendMode.SRC_IN)
                    else
                        PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
                    Image(
                        painter = painterResource(TransactionTypeStyle.icon(type)),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_smaller)),
                        colorFilter = colorFilter.asComposeColorFilter()
                    )
                    // The mode text uses the same TransactionTypeStyle colour as the icon, so the
                    // two read as one unit. A null mode shows as blank.
                    Text(
                        text = record.mode ?: "",
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_medium)),
                        color = TransactionTypeStyle.color(type),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }

    @Composable
    fun showWeightedText(text: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_small)),
            horizontalArrangement = Arrangement.Center
        ) {
            // A Row gives its remaining width to weighted children in proportion to their weights.
            // This text is the only child, so it takes the full width whatever the 0.5 value is,
            // and the Center arrangement has no visible effect.
            Text(
                text = text,
                modifier = Modifier
                    .weight(
                        weight = 0.5f,
                        fill = true
                    ),
                fontSize = 13.sp
            )
        }
    }

    @Composable
    fun showLabelValue(label: String, value: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_small)),
            horizontalArrangement = Arrangement.Center
        ) {
            // The label is trimmed so stray leading or trailing spaces don't shift it within its
            // half. The value is not trimmed.
            Text(
                text = label.trim(),
                modifier = Modifier
                    .weight(
                        weight = 0.5f,
                        fill = true
                    ),
                fontSize = 13.sp
            )
            // Equal 0.5 weights split the row evenly between label and value. The value uses the
            // same bold, primary-coloured style as the amount in showLastRecord.
            Text(
                text = value,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.margin_small))
                    .weight(
                        weight = 0.5f,
                        fill = true
                    ),
                style = MaterialTheme.typography.h4.copy(
                    color = MaterialTheme.colors.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
