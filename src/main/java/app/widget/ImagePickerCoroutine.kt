/*
 * Creates a target Uri with ImageCropUtils, stores it in selectedUri, then launches the given
 * activity-result launcher with that same Uri on the main dispatcher.
 */
package app.widget

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ImageCropUtils

fun ImagePickerCoroutine(context: Context, scope: CoroutineScope, selectedUri: MutableState<Uri>, onPicked: ManagedActivityResultLauncher<Uri, Boolean>){
    val uri = ImageCropUtils.createImageUri(context)
    scope.launch(Dispatchers.Main) {
        selectedUri.value = uri
        onPicked.launch(uri)
    }
}
