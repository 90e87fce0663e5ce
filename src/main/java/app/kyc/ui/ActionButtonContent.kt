package app.kyc.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R

/** One dashboard entry: its state icon (done or to do), its name and an optional line under it. */
@Composable
fun ActionButtonContent(iconRes: Int, value: String, subtitle: String?) {
    Row(Modifier.padding(dimensionResource(R.dimen.margin_regular)), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.load_image_normal)))
        Column(Modifier.padding(start = dimensionResource(R.dimen.margin_regular))) {
            Text(value, style = MaterialTheme.typography.subtitle1)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.caption)
        }
    }
}
