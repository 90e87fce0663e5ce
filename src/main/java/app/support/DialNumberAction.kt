/*
 * One-argument action that opens the system dialer with the given number prefilled through an
 * ACTION_DIAL intent, so the user still confirms the call.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda

internal class DialNumberAction(private val context: Context) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel: $number")
        ContextCompat.startActivity(context, intent, Bundle(0))
    }
}
