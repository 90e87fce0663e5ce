/*
 * Draws a label made of an icon followed by its text, in one padded row centred on both axes.
 */
package app.esign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R
import app.ui.HorizontalSpacer

class ESignLabelContent(
    private val iconRes: Int,
    private val label: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_medium)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services read only the label text; the
            // icon is sized by the margin_large dimension.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.margin_large))
            )
            HorizontalSpacer()
            Text(label)
        }
    }
}
