/*
 * Shows a map centred on coordinates passed in as text, lets the user move a single marker by
 * tapping the map, and reports the marker's latitude and longitude when the button under the map
 * is pressed. LocationPicker only forwards its arguments to LocationPickerContent, whose
 * remembered currentLocation is the one state shared by the tap handler, the marker and the submit
 * button.
 */
package app.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * Entry point for callers; isMyLocationEnabled defaults to false, so zoom controls stay hidden
 * unless the caller turns them on.
 */
@Composable
fun LocationPicker(
    modifier: Modifier,
    latitude: String,
    longitude: String,
    isMyLocationEnabled: Boolean = false,
    onSubmit: (Double, Double) -> Unit
) {
    LocationPickerContent(modifier,latitude,longitude,isMyLocationEnabled, onSubmit)
}

@Composable
fun LocationPickerContent(
    modifier: Modifier,
    latitude: String,
    longitude: String,
    isMyLocationEnabled: Boolean,
    onSubmit: (Double, Double) -> Unit
) {

    var uiSettings by remember { mutableStateOf(MapUiSettings()) }
    // The flag drives the zoom controls of the map
    uiSettings = uiSettings.copy(zoomControlsEnabled = isMyLocationEnabled)

    val mapProperties by remember { mutableStateOf(MapProperties(mapType = MapType.NORMAL)) }
    var currentLocation by remember { mutableStateOf(LatLng(latitude.toDouble(), longitude.toDouble())) }

    // The camera starts at zoom 11 on the first location, and nothing here moves it when the
    // marker moves.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition(currentLocation, 11f, 0f, 0f)
    }

    Column {
        // This is the only weighted child in the Column, so the map box takes all the height the
        // button leaves free.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.9f)
        ) {
            // The caller's modifier goes on the map itself, not on the outer Column.
            GoogleMap(
                modifier = modifier,
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = {
                    GoogleMapOptions().camera(CameraPosition(currentLocation, 15f, 0f, 0f))
                },
                properties = mapProperties,
                uiSettings = uiSettings,
                onMapClick = {
                    currentLocation = it
                }
            ) {
                Marker(
                    state = MarkerState(position = currentLocation),
                    title = "Your Place",
                )
            }
        }

        val submitText = stringResource(R.string.text_submit)
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = submitText,
            shape = RectangleShape,
            onClick = { onSubmit(currentLocation.latitude,currentLocation.longitude) }
        )
    }
}
