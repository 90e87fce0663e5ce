/*
 * Zero-argument action that hands the profile's support number to a string callback; used as the
 * support row's click handler.
 */
package app.support

import com.renreren.model.ProfileDetails
import kotlin.jvm.internal.Lambda

internal class CallSupportNumberAction(private val callback: (String) -> Unit, private val details: ProfileDetails) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.invoke(details.supportNumber)
    }
}
