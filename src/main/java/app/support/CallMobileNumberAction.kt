/*
 * Zero-argument action that hands the profile's asmMobile value to the given string callback when
 * invoked.
 */
package app.support

import com.renreren.model.ProfileDetails
import kotlin.jvm.internal.Lambda

internal class CallMobileNumberAction(private val callback: (String) -> Unit, private val details: ProfileDetails) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.invoke(details.asmMobile)
    }
}
