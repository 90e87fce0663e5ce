/*
 * Stand-in for the Google map location picker (app.widget.LocationPicker over maps-compose's
 * GoogleMap). The map needs Google Play services, which cannot run here; this plain picker shows
 * the point it starts at (the place the geocoder found) and hands it on with Submit, as the map's
 * Submit does when the user does not move the marker.
 */
package stubs.maps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widget.Button
import com.renreren.mahaepay_aeps.R

@Composable
fun LocationPicker(
    modifier: Modifier,
    latitude: String,
    longitude: String,
    isMyLocationEnabled: Boolean = false,
    onSubmit: (Double, Double) -> Unit
) {
    Column(modifier) {
        Text("$latitude, $longitude", Modifier.padding(16.dp))
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.text_submit),
            onClick = { onSubmit(latitude.toDouble(), longitude.toDouble()) }
        )
    }
}
