/*
 * Applies a gender choice only when enabled. It updates the shared Compose state first, then
 * notifies the callback. When not enabled, the call does nothing.
 */
package app.lead.userinfo

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.util.Gender

class GenderSelectionAction(
    private val enabled: Boolean,
    private val genderState: MutableState<Gender>,
    private val onGenderChanged: (Gender) -> Unit
) : (Gender) -> Unit {
    override fun invoke(newGender: Gender) {
        if (enabled) {
            genderState.value = newGender
            onGenderChanged(newGender)
        }
    }
}
