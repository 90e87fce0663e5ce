package app.kyc.dashboard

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

/** A KYC step's card body: its state icon, then its title and optional subtitle. */
@Composable
fun ActionCardContent(icon: Int, title: String, subtitle: String?) {
    Row(
        modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(icon), contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.load_image_normal)))
        Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_regular))) {
            Text(title, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onSurface)
            subtitle?.let { Text(it, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.onSurface) }
        }
    }
}
