package app.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Shows content once the app holds the location permission, asking for it first when it does not;
 * a refusal calls onPermissionDenied. The content recomposes whenever the caller does.
 */
@NonSkippableComposable
@Composable
fun RequestLocationPermission(
    onPermissionDenied: () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val granted = remember {
        mutableStateOf(permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        granted.value = result.values.any { it }
        if (!granted.value) onPermissionDenied()
    }
    if (granted.value) content()
    else LaunchedEffect(Unit) { launcher.launch(permissions) }
}

/**
 * Asks the system to switch location on (the location settings dialog), through the given
 * IntentSender launcher; its result tells the caller whether the user agreed.
 */
@Composable
fun EnableLocationServices(launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .build()
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
                }
            }
    }
}
