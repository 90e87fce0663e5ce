/*
 * Adds one lazy-list item holding the screen title in bold centered text above a fixed drawable
 * image 40 dp tall, framed by margin_medium spacers.
 */
package app.qr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

inline fun LazyListScope.qrTitleItem(title: String) = item {
    // This Spacer takes an explicit dimension, unlike the no-argument calls in the image item, so
    // the gap above the title follows the margin_medium resource.
    Spacer(dimensionResource(id = R.dimen.margin_medium))
    Column(modifier =
    Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // TextAlign.Center centers each line of a long title that wraps, which the Column's
        // horizontal alignment alone would not do.
        Text(text = title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(dimensionResource(id = R.dimen.margin_regular))
        Image(
            painter = painterResource(id = R.drawable.renreren), contentDescription =
            null, modifier = Modifier.height(40.dp)
        )
    }
    Spacer(dimensionResource(id = R.dimen.margin_medium))
}
