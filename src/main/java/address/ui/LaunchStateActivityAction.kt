/*
 * Wraps the opening of the state picker as a plain no-argument function, so it can be passed as a
 * click handler.
 */
package address.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.quaritec.address.state.StateActivity

/** Opens [StateActivity] through the given launcher. */
class LaunchStateActivityAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, StateActivity::class.java)
        // Whatever the picker returns arrives in the launcher's own result callback, not here.
        launcher.launch(intent)
    }
}
