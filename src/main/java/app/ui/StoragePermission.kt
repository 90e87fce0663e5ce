package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renreren.shared.util.FileType

/**
 * Runs onGranted(file type) when a download may be written: always from Android 10 (the public
 * Downloads folder needs no permission), else once WRITE_EXTERNAL_STORAGE is granted; otherwise
 * asks for it and reports onDenied (the user retries after answering).
 */
fun requestStoragePermission(
    activity: AppCompatActivity,
    request: Pair<Boolean, FileType>,
    onGranted: (FileType) -> Unit,
    onDenied: () -> Unit
) {
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    ) {
        onGranted(request.second)
    } else {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        onDenied()
    }
}
