/*
 * Builds the item content for a paged provider list. Each loaded provider is drawn as a tappable
 * row showing its logo and name, followed by a divider.
 */
package app.bbps2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.model.ProvidersDataJson
import app.ui.HorizontalSpacer

// Row for one paged provider: logo and name; tapping it selects the provider.
fun ProviderItemContent(
    onProviderClick: (ProvidersDataJson) -> Unit
): @Composable LazyItemScope.(Int, ProvidersDataJson?) -> Unit = { _, data ->
    if (data != null) {
        // A null entry, which is an item not yet loaded, draws nothing. The whole row is clickable
        // and passes this provider to onProviderClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ProviderSelectAction(onProviderClick, data)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpacer()
            // A missing billerLogo falls back to an empty string for the image loader, and the
            // image has no content description.
            Image(
                painter = rememberImagePainter(data.billerLogo ?: ""),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small))
            )
            Text(
                text = data.providerName,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
            )
        }
        // The divider sits outside the Row, so it appears below each provider without being part
        // of the click area.
        Divider()
    }
}
