/*
 * Opens the system app details settings page for this app. The page is identified by a package URI
 * built from the context's package name.
 */
package app.aeps.biometric

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
        )
    }
}
