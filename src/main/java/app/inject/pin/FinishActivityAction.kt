/*
 * Wraps an Activity as a no-argument function that finishes that activity when it is called.
 */
package app.inject.pin

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
