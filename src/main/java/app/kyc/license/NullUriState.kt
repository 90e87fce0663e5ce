/*
 * A factory that returns a separate nullable Uri state, starting as null, on every call.
 */
package app.kyc.license

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NullUriState : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> = mutableStateOf(null)
}
